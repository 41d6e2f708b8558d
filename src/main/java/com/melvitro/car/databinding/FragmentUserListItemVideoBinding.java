/*
 * Holds ready references to the views of the fragment_user_list_item_video layout: an img_area
 * frame, an img_cover image, an img_video_sign image and txt_title. Both inflate overloads lead to
 * bind, which checks these four ids in order and then either builds the instance through the
 * private constructor or throws for the first one absent.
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

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentUserListItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtTitle;

  private FragmentUserListItemVideoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentUserListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; with no container, the root gets no layout
    // params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns this layout's root, which bind
    // needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_user_list_item_video, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListItemVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.img_area;
      FrameLayout imgArea = (FrameLayout) rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = (ShapeableImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_video_sign;
      ImageView imgVideoSign = (ImageView) rootView.findViewById(id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentUserListItemVideoBinding((LinearLayout) rootView, imgArea, imgCover,
          imgVideoSign, txtTitle);
    }
    // With img_area and img_cover present but img_video_sign absent, id is still the
    // img_video_sign id and the message ends in id/img_video_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
