/*
 * Wraps an inflated fragment_small_video_item layout: a ConstraintLayout root holding two
 * ShapeableImageViews and three TextViews. bind finds the five children below the root and builds
 * the binding only when each one exists. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID that was not found. The inflate overloads feed their result to
 * bind.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSmallVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPraise;

  private FragmentSmallVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull ShapeableImageView imgCover,
      @NonNull TextView txtAuthor, @NonNull TextView txtName, @NonNull TextView txtPraise) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.imgCover = imgCover;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
    this.txtPraise = txtPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes get no LayoutParams. When attachToParent is
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_small_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the ID just searched. For example,
    // a missing txt_name leaves id equal to R.id.txt_name and skips the txt_praise lookup.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = ViewBindings.findChildViewById(rootView, id);
      if (txtPraise == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSmallVideoItemBinding((ConstraintLayout) rootView, avatarAuthor, imgCover,
          txtAuthor, txtName, txtPraise);
    }
    // The message comes out as the fixed prefix followed by a name such as package:id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
