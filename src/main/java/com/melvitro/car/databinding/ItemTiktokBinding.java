/*
 * Binds a video feed item whose FrameLayout root holds a JzvdStdTikTok player, an avatar, three
 * icon images and five text views. inflate reads the layout and passes its root to bind. bind
 * resolves all ten children by ID in a fixed order. It either returns a holder whose fields are
 * all non-null or throws, naming the first ID it could not find, and callers then reach the views
 * through the public final fields.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.ui.display.tiktok.JzvdStdTikTok;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTiktokBinding implements ViewBinding {
  /**
   * Returned by getRoot, and its FrameLayout type matches the cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtVideoAuthor;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView txtZan;

  /**
   * Held as JzvdStdTikTok so callers can use the player's own methods without casting.
   */
  @NonNull
  public final JzvdStdTikTok videoplayer;

  /**
   * Only bind calls this, after each of the ten lookups has returned a non-null view.
   */
  private ItemTiktokBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imgAvatar,
      @NonNull ImageView imgComment, @NonNull ImageView imgShare, @NonNull ImageView imgZan,
      @NonNull TextView txtComment, @NonNull TextView txtReport, @NonNull TextView txtVideoAuthor,
      @NonNull TextView txtVideoTitle, @NonNull TextView txtZan,
      @NonNull JzvdStdTikTok videoplayer) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.txtComment = txtComment;
    this.txtReport = txtReport;
    this.txtVideoAuthor = txtVideoAuthor;
    this.txtVideoTitle = txtVideoTitle;
    this.txtZan = txtZan;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed on, so bind always receives the
    // layout's own root. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.item_tiktok, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The ten lookups run top to bottom. For example, if img_zan is missing, id stays at
    // R.id.img_zan, the text views and the player are never searched, and the exception names
    // img_zan.
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txt_video_author;
      TextView txtVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoAuthor == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.txt_zan;
      TextView txtZan = ViewBindings.findChildViewById(rootView, id);
      if (txtZan == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdTikTok videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for a root of another type.
      return new ItemTiktokBinding((FrameLayout) rootView, imgAvatar, imgComment, imgShare, imgZan,
          txtComment, txtReport, txtVideoAuthor, txtVideoTitle, txtZan, videoplayer);
    }
    // getResourceName gives the qualified package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
