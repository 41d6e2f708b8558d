/*
 * Binds the single avatar item layout, whose root is a SquareLinearLayout holding one
 * CircleImageView. inflate produces R.layout.activity_edit_avatar_item and defers to bind. bind
 * requires the img_avatar child and fails with a NullPointerException naming it when it is absent.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.CircleImageView;
import com.melvitro.car.components.SquareLinearLayout;

public final class ActivityEditAvatarItemBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  private ActivityEditAvatarItemBinding(@NonNull SquareLinearLayout rootView,
      @NonNull CircleImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_avatar_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAvatarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root is cast to SquareLinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ActivityEditAvatarItemBinding((SquareLinearLayout) rootView, imgAvatar);
    }
    // Reached only when img_avatar is not under the root, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
