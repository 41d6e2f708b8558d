/*
 * Holds ready references to the views of the fragment_talk_list_item_video layout, which bind
 * requires to include an img_video_sign ImageView alongside the cover and text views. Either
 * inflate overload builds the tree and forwards it to bind. bind finds each child by id in a fixed
 * order, then either builds the instance through the private constructor or throws naming the
 * first id it could not find. Fields are final, so an instance never changes which views it points
 * at.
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

public final class FragmentTalkListItemVideoBinding implements ViewBinding {
  /**
   * Must hold the same object bind received; it is cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView txtCommentCounts;

  @NonNull
  public final TextView txtPraise;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTitle;

  private FragmentTalkListItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull ImageView imgVideoSign, @NonNull TextView locationTv,
      @NonNull TextView txtCommentCounts, @NonNull TextView txtPraise, @NonNull TextView txtShare,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.imgVideoSign = imgVideoSign;
    this.locationTv = locationTv;
    this.txtCommentCounts = txtCommentCounts;
    this.txtPraise = txtPraise;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so getRoot() must be added
    // to a container separately before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns this layout's root even when it will be
    // attached; parent only informs its layout params.
    View root = inflater.inflate(R.layout.fragment_talk_list_item_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkListItemVideoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that was absent.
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

      // Checked only after img_area and img_cover are found; if img_cover and img_video_sign are
      // both absent, the message reports img_cover.
      id = R.id.img_video_sign;
      ImageView imgVideoSign = (ImageView) rootView.findViewById(id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = (TextView) rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.txt_comment_counts;
      TextView txtCommentCounts = (TextView) rootView.findViewById(id);
      if (txtCommentCounts == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = (TextView) rootView.findViewById(id);
      if (txtPraise == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = (TextView) rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentTalkListItemVideoBinding((LinearLayout) rootView, imgArea, imgCover,
          imgVideoSign, locationTv, txtCommentCounts, txtPraise, txtShare, txtTitle);
    }
    // Turns the stored id into a name such as ...:id/img_video_sign for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
