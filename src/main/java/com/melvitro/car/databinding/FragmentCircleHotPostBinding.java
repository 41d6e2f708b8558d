/*
 * Wraps the fragment_circle_hot_post layout, whose root is itself a QuickRecyclerView, so there
 * are no child fields and getRoot() returns the list directly. bind performs no ID lookups; it
 * only rejects a null root and casts it.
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

public final class FragmentCircleHotPostBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentCircleHotPostBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleHotPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleHotPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_circle_hot_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleHotPostBinding bind(@NonNull View rootView) {
    // Guards the root even though it is annotated @NonNull, because a null cast would otherwise
    // yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new FragmentCircleHotPostBinding((QuickRecyclerView) rootView);
  }
}
