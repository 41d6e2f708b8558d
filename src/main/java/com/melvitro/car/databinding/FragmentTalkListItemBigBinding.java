/*
 * Holds ready references to the views of the fragment_talk_list_item_big layout, each looked up by
 * id once. Both inflate overloads build the view tree and pass it to bind, which finds every
 * required child and hands them all to the private constructor; bind also accepts a tree inflated
 * elsewhere. All fields are final, so one instance always describes one tree.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTalkListItemBigBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top element has another
   * type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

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

  private FragmentTalkListItemBigBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull TextView locationTv, @NonNull TextView txtCommentCounts,
      @NonNull TextView txtPraise, @NonNull TextView txtShare, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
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
  public static FragmentTalkListItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkListItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so this call returns the inflated root rather than
    // parent; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_talk_list_item_big, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkListItemBigBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first view found
    // missing, in the order the lookups run below.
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

      return new FragmentTalkListItemBigBinding((LinearLayout) rootView, imgArea, imgCover,
          locationTv, txtCommentCounts, txtPraise, txtShare, txtTitle);
    }
    // For example, if img_area is found but img_cover is not, the break leaves id at the img_cover
    // id and the message ends in id/img_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
