/*
 * Binds a layout whose root is a FrameLayout with no bound children. inflate reads the header
 * container layout and passes its root to bind, which null-checks and casts it. getRoot then
 * returns that frame for the caller to fill or place.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public final class FragmentCircleNewsHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCircleNewsHeaderContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNewsHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNewsHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_news_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNewsHeaderContainerBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this is the one guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a FrameLayout or this cast throws ClassCastException.
    return new FragmentCircleNewsHeaderContainerBinding((FrameLayout) rootView);
  }
}
