/*
 * Holds typed references to one inflated item layout whose root is a CardView and whose five named
 * children are an avatar, a cover image and three text views. The inflate overloads read the
 * layout and pass its root to bind. bind looks up each child by ID and either builds the holder or
 * throws, naming the first ID it could not find.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentUserSmallVideoItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPraise;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentUserSmallVideoItemBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull ImageView imgCover,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSmallVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSmallVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives this layout's root and not the
    // parent. Parent is still passed so the root can get layout params from it.
    View root = inflater.inflate(R.layout.fragment_user_small_video_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSmallVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The views are searched in a fixed order, and only the first missing one is reported. For
    // example, if avatar_author is found but img_cover is not, id stays at R.id.img_cover and
    // txt_author onward are never looked up.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the given root is not a CardView.
      return new FragmentUserSmallVideoItemBinding((CardView) rootView, avatarAuthor, imgCover,
          txtAuthor, txtName, txtPraise);
    }
    // getResourceName returns the qualified package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
