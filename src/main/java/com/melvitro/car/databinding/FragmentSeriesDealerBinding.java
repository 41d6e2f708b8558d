/*
 * Wraps an inflated fragment_series_dealer layout whose root is itself a QuickRecyclerView, so no
 * child views are bound and getRoot is the only accessor. Both inflate overloads end in bind,
 * which rejects null and casts the root.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentSeriesDealerBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentSeriesDealerBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done separately
    // below. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_series_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDealerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSeriesDealerBinding((QuickRecyclerView) rootView);
  }
}
