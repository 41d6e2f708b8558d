/*
 * Binds the activity_base_notch layout, a RelativeLayout that holds two FrameLayouts,
 * contentContainer and notchContainer. inflate builds the tree and passes its root to bind, which
 * finds both containers or throws with the name of the one that is missing.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityBaseNotchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout notchContainer;

  private ActivityBaseNotchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout notchContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.notchContainer = notchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNotchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, so parent contributes layout parameters only. addView runs
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityBaseNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_notch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNotchBinding bind(@NonNull View rootView) {
    int id;
    // The content container is looked up before the notch container, so if both are absent the
    // error names content_container.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.notch_container;
      FrameLayout notchContainer = ViewBindings.findChildViewById(rootView, id);
      if (notchContainer == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, not LinearLayout as in the other bindings, so a
      // root of a different type throws ClassCastException.
      return new ActivityBaseNotchBinding((RelativeLayout) rootView, contentContainer,
          notchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
