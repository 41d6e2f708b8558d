/*
 * Binds the activity_post_file_item layout, whose root is itself a ShapeableImageView with no
 * children to look up, so the binding carries only that root. inflate creates the view and passes
 * it to bind, which checks for null and casts.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPostFileItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ActivityPostFileItemBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostFileItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a null view fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShapeableImageView.
    return new ActivityPostFileItemBinding((ShapeableImageView) rootView);
  }
}
