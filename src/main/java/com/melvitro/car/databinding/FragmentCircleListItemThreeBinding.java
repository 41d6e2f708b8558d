/*
 * Holds the views for the three-image mode of a circle list item: three FrameLayouts, three
 * ShapeableImageViews, three video-sign ImageViews and the post title. inflate reads the layout
 * and calls bind. bind looks up all ten children in a fixed order and throws on the first one
 * missing. Otherwise it returns a holder whose fields give direct access for loading images,
 * showing or hiding the video signs and setting the title.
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
 * 三图模式
 */
public final class FragmentCircleListItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图片1
   */
  @NonNull
  public final ShapeableImageView img1;

  /**
   * 图片2
   */
  @NonNull
  public final ShapeableImageView img2;

  /**
   * 图片3
   */
  @NonNull
  public final ShapeableImageView img3;

  /**
   * 图片1布局
   */
  @NonNull
  public final FrameLayout imgFl1;

  /**
   * 图片2布局
   */
  @NonNull
  public final FrameLayout imgFl2;

  /**
   * 图片3布局
   */
  @NonNull
  public final FrameLayout imgFl3;

  /**
   * 图片1如果是视频则展示视频标识
   */
  @NonNull
  public final ImageView imgVideoSign1;

  /**
   * 图片2如果是视频则展示视频标识
   */
  @NonNull
  public final ImageView imgVideoSign2;

  /**
   * 图片3如果是视频则展示视频标识
   */
  @NonNull
  public final ImageView imgVideoSign3;

  /**
   * 帖子标题
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only from bind after all ten lookups succeed, so every field is non-null.
   */
  private FragmentCircleListItemThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull FrameLayout imgFl1, @NonNull FrameLayout imgFl2,
      @NonNull FrameLayout imgFl3, @NonNull ImageView imgVideoSign1,
      @NonNull ImageView imgVideoSign2, @NonNull ImageView imgVideoSign3,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgFl1 = imgFl1;
    this.imgFl2 = imgFl2;
    this.imgFl3 = imgFl3;
    this.imgVideoSign1 = imgVideoSign1;
    this.imgVideoSign2 = imgVideoSign2;
    this.imgVideoSign3 = imgVideoSign3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleListItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so bind always receives the
    // inflated root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_circle_list_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each search, so a break leaves id holding
    // the first missing view. For example, if imgFl2 is absent, img1 through imgFl1 are found, the
    // later five views are never searched, and the message names imgFl2.
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgFl1;
      FrameLayout imgFl1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl1 == null) {
        break missingId;
      }

      id = R.id.imgFl2;
      FrameLayout imgFl2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl2 == null) {
        break missingId;
      }

      id = R.id.imgFl3;
      FrameLayout imgFl3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl3 == null) {
        break missingId;
      }

      id = R.id.img_video_sign1;
      ImageView imgVideoSign1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign1 == null) {
        break missingId;
      }

      id = R.id.img_video_sign2;
      ImageView imgVideoSign2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign2 == null) {
        break missingId;
      }

      id = R.id.img_video_sign3;
      ImageView imgVideoSign3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCircleListItemThreeBinding((LinearLayout) rootView, img1, img2, img3,
          imgFl1, imgFl2, imgFl3, imgVideoSign1, imgVideoSign2, imgVideoSign3, txtTitle);
    }
    // Reached only through a break, with id naming the missing view; getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
