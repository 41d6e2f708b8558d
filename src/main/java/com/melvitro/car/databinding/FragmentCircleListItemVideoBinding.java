/*
 * Holds the views for the video mode of a circle list item: a FrameLayout image area, a
 * ShapeableImageView cover, a video-sign ImageView and the post title. inflate reads the layout
 * and calls bind. bind looks up the four children by id in that order and returns the holder, or
 * throws naming the first one missing.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 视频模式
 */
public final class FragmentCircleListItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图片区域
   */
  @NonNull
  public final FrameLayout imgArea;

  /**
   * 视频封面图
   */
  @NonNull
  public final ShapeableImageView imgCover;

  /**
   * Required like the other fields: bind throws if img_video_sign is absent from the layout.
   */
  @NonNull
  public final ImageView imgVideoSign;

  /**
   * 帖子标题
   */
  @NonNull
  public final TextView txtTitle;

  private FragmentCircleListItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.imgVideoSign = imgVideoSign;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step so bind receives the
    // inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_circle_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so on a break it holds the first missing view. For
    // example, if img_cover is absent, imgArea is found, imgVideoSign and txtTitle are never
    // searched, and the message names img_cover.
    missingId: {
      id = R.id.img_area;
      FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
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

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentCircleListItemVideoBinding((LinearLayout) rootView, imgArea, imgCover,
          imgVideoSign, txtTitle);
    }
    // Only reached after a break; the resource name of id makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
