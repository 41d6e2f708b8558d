/*
 * Holds ready references to the fourteen child views that bind requires in the
 * fragment_talk_list_item_three layout: three numbered sets of ShapeableImageView, FrameLayout and
 * ImageView, plus five TextView fields. inflate creates the tree and calls bind, which looks up
 * every view by id, stops at the first one missing, and otherwise passes all of them to the
 * private constructor. Fields are final and set once, so each instance is tied to one inflated
 * tree.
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

public final class FragmentTalkListItemThreeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final FrameLayout imgFl1;

  @NonNull
  public final FrameLayout imgFl2;

  @NonNull
  public final FrameLayout imgFl3;

  @NonNull
  public final ImageView imgVideoSign1;

  @NonNull
  public final ImageView imgVideoSign2;

  @NonNull
  public final ImageView imgVideoSign3;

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

  /**
   * The parameters are positional and several share a type, such as img1 to img3, so swapping two
   * of them in the call inside bind would still compile but wire fields to the wrong views.
   */
  private FragmentTalkListItemThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull FrameLayout imgFl1, @NonNull FrameLayout imgFl2,
      @NonNull FrameLayout imgFl3, @NonNull ImageView imgVideoSign1,
      @NonNull ImageView imgVideoSign2, @NonNull ImageView imgVideoSign3,
      @NonNull TextView locationTv, @NonNull TextView txtCommentCounts, @NonNull TextView txtPraise,
      @NonNull TextView txtShare, @NonNull TextView txtTitle) {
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
  public static FragmentTalkListItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkListItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root and not parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_talk_list_item_three, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkListItemThreeBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so leaving the block early keeps the id that was not found.
    int id;
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = (ShapeableImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = (ShapeableImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = (ShapeableImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are absent only the first is
      // reported: with both img2 and imgFl1 missing, the break after img2 fires and imgFl1 is
      // never checked.
      id = R.id.imgFl1;
      FrameLayout imgFl1 = (FrameLayout) rootView.findViewById(id);
      if (imgFl1 == null) {
        break missingId;
      }

      id = R.id.imgFl2;
      FrameLayout imgFl2 = (FrameLayout) rootView.findViewById(id);
      if (imgFl2 == null) {
        break missingId;
      }

      id = R.id.imgFl3;
      FrameLayout imgFl3 = (FrameLayout) rootView.findViewById(id);
      if (imgFl3 == null) {
        break missingId;
      }

      id = R.id.img_video_sign1;
      ImageView imgVideoSign1 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign1 == null) {
        break missingId;
      }

      id = R.id.img_video_sign2;
      ImageView imgVideoSign2 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign2 == null) {
        break missingId;
      }

      id = R.id.img_video_sign3;
      ImageView imgVideoSign3 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign3 == null) {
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

      return new FragmentTalkListItemThreeBinding((LinearLayout) rootView, img1, img2, img3, imgFl1,
          imgFl2, imgFl3, imgVideoSign1, imgVideoSign2, imgVideoSign3, locationTv,
          txtCommentCounts, txtPraise, txtShare, txtTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing txt_title gives a message
    // ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
