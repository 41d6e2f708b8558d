/*
 * Binds the circle news list layout, whose whole content is a root QuickRecyclerView. inflate
 * reads the layout and hands the root to bind, which rejects null and casts it, so getRoot returns
 * the list view directly for setup.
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

public final class FragmentCircleNewsBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentCircleNewsBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_circle_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNewsBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check on the argument, and it names rootView
    // in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentCircleNewsBinding((QuickRecyclerView) rootView);
  }
}
