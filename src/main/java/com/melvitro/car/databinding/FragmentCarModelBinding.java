/*
 * Holds the fragment_car_model layout, whose root is a QuickRecyclerView. Besides the private
 * root, the holder exposes the same view through the public quickRecyclerView field. bind takes no
 * lookups, only a null check and casts.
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

public final class FragmentCarModelBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private FragmentCarModelBinding(@NonNull QuickRecyclerView rootView,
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
  public static FragmentCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelBinding bind(@NonNull View rootView) {
    // The null check runs first, so a null root fails with a message naming rootView rather than
    // inside the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so no child lookup is made; the same cast is repeated for the
    // root argument below.
    QuickRecyclerView quickRecyclerView = (QuickRecyclerView) rootView;

    return new FragmentCarModelBinding((QuickRecyclerView) rootView, quickRecyclerView);
  }
}
