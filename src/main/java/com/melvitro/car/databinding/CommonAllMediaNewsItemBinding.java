/*
 * Binds a list item laid out under a LinearLayout root. It exposes a ShapeableImageView, a
 * FrameLayout image area, an ImageView sign, a title TextView and a JzvdStdVideoItem. Creation
 * always goes through bind, whether called directly or from inflate. bind resolves the five
 * children in field order and builds the instance only if all are present. Otherwise it throws
 * with the resource name of the first id it could not find, so the fields never need null checks.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.ui.display.tiktok.JzvdStdVideoItem;
import com.google.android.material.imageview.ShapeableImageView;

public final class CommonAllMediaNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final JzvdStdVideoItem videoplayer;

  private CommonAllMediaNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull FrameLayout imgArea,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtTitle,
      @NonNull JzvdStdVideoItem videoplayer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgArea = imgArea;
    this.imgVideoSign = imgVideoSign;
    this.txtTitle = txtTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAllMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAllMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even without attaching, lets the root's layout width and height
    // attributes become layout parameters of the parent's type. With a null parent they are
    // dropped.
    View root = inflater.inflate(R.layout.common_all_media_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAllMediaNewsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. The order only decides which id the error reports when several
      // are missing.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_area;
      FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_video_sign;
      ImageView imgVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // findChildViewById returns the type the call site asks for. A view with this id that is not
      // a JzvdStdVideoItem therefore fails with ClassCastException, not with the missing-view
      // message.
      JzvdStdVideoItem videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root cast is unchecked at compile time. A layout whose root is not a LinearLayout
      // throws ClassCastException here, after all lookups have passed.
      return new CommonAllMediaNewsItemBinding((LinearLayout) rootView, imageView, imgArea,
          imgVideoSign, txtTitle, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for a layout mismatch, not for a null argument. Callers catching it
    // cannot tell it apart from other null-pointer failures except by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
