/*
 * Holds the fragment_all_media_news layout, whose root view is itself a QuickRecyclerView, so the
 * holder has no child fields. inflate creates the view and bind wraps it; getRoot returns it typed
 * as QuickRecyclerView.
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

public final class FragmentAllMediaNewsBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentAllMediaNewsBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMediaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMediaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_media_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMediaNewsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only validation. A null root gets an
    // exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a QuickRecyclerView.
    return new FragmentAllMediaNewsBinding((QuickRecyclerView) rootView);
  }
}
