/*
 * Binds an item layout with a LinearLayout root holding a ShapeableImageView and three TextViews.
 * inflate reads the layout and hands its root to bind. bind looks up avatar_author, content, time
 * and txt_author in that order and throws, naming the first absent one.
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

public final class PostDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtAuthor;

  /**
   * Private; only bind constructs it, once all four views are found.
   */
  private PostDetailCommentItemBinding(@NonNull LinearLayout rootView,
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
  public static PostDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root and not
    // parent.
    View root = inflater.inflate(R.layout.post_detail_comment_item, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // For example, a layout with avatar_author and content but no time stops with id at R.id.time,
    // and txt_author is never checked.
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

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new PostDetailCommentItemBinding((LinearLayout) rootView, avatarAuthor, content, time,
          txtAuthor);
    }
    // The exception text ends with the qualified resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
