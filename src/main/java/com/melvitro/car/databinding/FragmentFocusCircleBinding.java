/*
 * Binds the focus circle list layout, whose root is a QuickRecyclerView with nothing else bound.
 * inflate reads the layout and passes its root to bind, which null-checks and casts it. getRoot
 * then returns that list view for the caller to configure.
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

public final class FragmentFocusCircleBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentFocusCircleBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_focus_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusCircleBinding bind(@NonNull View rootView) {
    // The only argument check: with no children looked up, a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than QuickRecyclerView throws ClassCastException.
    return new FragmentFocusCircleBinding((QuickRecyclerView) rootView);
  }
}
