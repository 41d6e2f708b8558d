/*
 * Wraps the pick-car layout, whose single root view is a QuickRecyclerView. There are no child
 * lookups, so bind only null-checks and casts the root, and getRoot hands back the list itself.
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

public final class FragmentPickCarBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentPickCarBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent supplies layout params, and attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_pick_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickCarBinding bind(@NonNull View rootView) {
    // Guards a null root at run time, since @NonNull alone does not; the exception message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new FragmentPickCarBinding((QuickRecyclerView) rootView);
  }
}
