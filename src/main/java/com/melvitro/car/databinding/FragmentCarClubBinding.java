/*
 * Holds the fragment_car_club layout, whose root is a single QuickRecyclerView with no named
 * children. inflate builds the view and bind wraps it; callers use getRoot to reach the list.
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

public final class FragmentCarClubBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentCarClubBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root, not the parent, comes back; a true attachToParent is then
    // served by addView on the non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarClubBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-view errors the other holders raise,
    // since there is nothing to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCarClubBinding((QuickRecyclerView) rootView);
  }
}
