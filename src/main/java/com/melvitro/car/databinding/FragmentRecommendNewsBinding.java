/*
 * Wraps the fragment_recommend_news layout, whose root is a QuickRecyclerView, in a ViewBinding
 * with no child views. inflate passes the new tree to bind, which rejects null and casts the root.
 * If the layout's root type does not match, a ClassCastException follows.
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

public final class FragmentRecommendNewsBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentRecommendNewsBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root, rather than parent, keeps bind's cast valid. Parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecommendNewsBinding((QuickRecyclerView) rootView);
  }
}
