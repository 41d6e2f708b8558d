/*
 * Wraps fragment_user_all_list, whose root is a QuickRecyclerView, and exposes it both as getRoot
 * and as quickRecyclerView. bind checks the root for null and casts it without searching for
 * children.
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

public final class FragmentUserAllListBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private FragmentUserAllListBinding(@NonNull QuickRecyclerView rootView,
      @NonNull QuickRecyclerView quickRecyclerView) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the recycler itself rather than the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAllListBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView, since there is no ID lookup to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a QuickRecyclerView.
    QuickRecyclerView quickRecyclerView = (QuickRecyclerView) rootView;

    return new FragmentUserAllListBinding((QuickRecyclerView) rootView, quickRecyclerView);
  }
}
