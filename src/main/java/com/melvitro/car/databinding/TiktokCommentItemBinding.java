/*
 * Binds one tiktok_comment_item row, rooted in a LinearLayout, to four child views: a Material
 * Components ShapeableImageView and three TextViews. inflate creates the row and bind fills the
 * fields, so each binding owns references into exactly one inflated row. bind caches nothing on
 * the view, so calling it again on the same row builds a new binding with the same references.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TiktokCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind rejects a plain ImageView under avatar_author with ClassCastException, since the lookup
   * result is assigned to this subclass type.
   */
  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtAuthor;

  private TiktokCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView txtAuthor) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.content = content;
    this.time = time;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the container as parent with attachToParent false gives the row that container's
   * layout params without adding it; true adds the row at once and needs a non-null parent.
   */
  @NonNull
  public static TiktokCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout row, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.tiktok_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up avatar_author, content, time and txt_author in that order; the first absent id is
   * named in the thrown NullPointerException, and a non-LinearLayout root fails the cast.
   */
  @NonNull
  public static TiktokCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new TiktokCommentItemBinding((LinearLayout) rootView, avatarAuthor, content, time,
          txtAuthor);
    }
    // Reached only by a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
