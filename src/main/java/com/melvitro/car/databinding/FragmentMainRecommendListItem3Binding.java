/*
 * Binds the fragment_main_recommend_list_item_3 layout under a LinearLayout root: a
 * ShapeableImageView, a FrameLayout image area, an ImageView video sign, a title TextView and a
 * JzvdStdVideoItem named videoplayer. bind looks up those five children in declaration order and
 * throws naming the first missing one, so a returned binding has every field set. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the view.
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

public final class FragmentMainRecommendListItem3Binding implements ViewBinding {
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

  private FragmentMainRecommendListItem3Binding(@NonNull LinearLayout rootView,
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
  public static FragmentMainRecommendListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item's root; when attachToParent is true the
    // root is added to parent here, which must not be null.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItem3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // After each failed lookup id still names that view; e.g. a layout missing only videoplayer
    // passes four checks and throws for R.id.videoplayer.
    missingId: {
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
      // The generic return of findChildViewById is cast at this assignment, so a view with this ID
      // that is not a JzvdStdVideoItem throws ClassCastException instead of reaching the
      // missing-view message.
      JzvdStdVideoItem videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      return new FragmentMainRecommendListItem3Binding((LinearLayout) rootView, imageView, imgArea,
          imgVideoSign, txtTitle, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
