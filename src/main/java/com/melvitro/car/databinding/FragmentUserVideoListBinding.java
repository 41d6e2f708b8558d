/*
 * Holds the inflated list layout, whose root view is itself a QuickStaggeredGridView with no bound
 * children. inflate reads the layout, and bind only checks and casts the root.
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

public final class FragmentUserVideoListBinding implements ViewBinding {
  @NonNull
  private final QuickStaggeredGridView rootView;

  private FragmentUserVideoListBinding(@NonNull QuickStaggeredGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickStaggeredGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, and attached by
    // hand when asked. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_user_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other view type.
    return new FragmentUserVideoListBinding((QuickStaggeredGridView) rootView);
  }
}
