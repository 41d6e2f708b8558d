/*
 * Binds one item layout with a LinearLayout root holding a TextView, a RelativeLayout and six
 * ImageViews. inflate reads the layout and passes the root to bind. bind looks up the eight
 * children by ID in declaration order and returns a holder only when every one is present;
 * otherwise it throws with the first missing ID.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class LayoutPostArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout media;

  @NonNull
  public final ImageView up;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Reached only from bind, with all eight views already checked for null.
   */
  private LayoutPostArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItem, @NonNull TextView content, @NonNull ImageView delete,
      @NonNull ImageView down, @NonNull ImageView image, @NonNull RelativeLayout media,
      @NonNull ImageView up, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.content = content;
    this.delete = delete;
    this.down = down;
    this.image = image;
    this.media = media;
    this.up = up;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the returned view is this layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_post_article_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The lookups run add_item, content, delete, down, image, media, up, videoPlay. For example, a
    // layout lacking both down and up stops at down, so only down is reported and image onward are
    // not searched.
    missingId: {
      id = R.id.add_item;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.media;
      RelativeLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPostArticleItemBinding((LinearLayout) rootView, addItem, content, delete,
          down, image, media, up, videoPlay);
    }
    // getResourceName supplies the qualified package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
