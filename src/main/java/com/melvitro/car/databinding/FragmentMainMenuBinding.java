/*
 * Wraps the fragment_main_menu layout, whose root LinearLayout doubles as llHomeMenu, so bind
 * needs no child lookups and only null-checks and casts the view it is given.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeMenu;

  private FragmentMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHomeMenu) {
    this.rootView = rootView;
    this.llHomeMenu = llHomeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llHomeMenu is the root itself; a root of another class throws ClassCastException here.
    LinearLayout llHomeMenu = (LinearLayout) rootView;

    return new FragmentMainMenuBinding((LinearLayout) rootView, llHomeMenu);
  }
}
