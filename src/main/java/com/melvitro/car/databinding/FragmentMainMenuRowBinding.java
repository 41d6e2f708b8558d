/*
 * Wraps the fragment_main_menu_row layout, exposing only its LinearLayout root with no named
 * children; bind does no lookups, just a null check and a cast.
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

public final class FragmentMainMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainMenuRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the row root itself; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuRowBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and wrap a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainMenuRowBinding((LinearLayout) rootView);
  }
}
