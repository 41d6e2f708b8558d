/*
 * Binds the new-post list layout, whose root is itself a QuickRecyclerView with no other bound
 * children. inflate reads the layout and passes the root to bind, which only null-checks and casts
 * it. getRoot then returns that same list view.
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

public final class FragmentCircleNewPostBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentCircleNewPostBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_circle_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNewPostBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is what rejects a null root, with an
    // exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a QuickRecyclerView.
    return new FragmentCircleNewPostBinding((QuickRecyclerView) rootView);
  }
}
