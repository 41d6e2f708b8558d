/*
 * Wraps an inflated fragment_small_video layout whose root is a QuickStaggeredGridView with no
 * bound children, so the binding only hands back that root.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;

public final class FragmentSmallVideoBinding implements ViewBinding {
  @NonNull
  private final QuickStaggeredGridView rootView;

  private FragmentSmallVideoBinding(@NonNull QuickStaggeredGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickStaggeredGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still lets the parent shape the
    // root's layout params. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSmallVideoBinding((QuickStaggeredGridView) rootView);
  }
}
