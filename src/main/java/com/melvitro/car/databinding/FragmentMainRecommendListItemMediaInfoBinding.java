/*
 * Binds the fragment_main_recommend_list_item_media_info layout under a LinearLayout root: a
 * ShapeableImageView avatar plus four TextViews for btnMediaFocus, comment counts, media title and
 * praise. inflate builds the tree and passes it to bind. bind resolves the five children by ID and
 * constructs the binding only when all exist; otherwise it throws with the first missing resource
 * name.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainRecommendListItemMediaInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout's view with ID btn_media_focus must be a TextView or a
   * subclass such as Button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnMediaFocus;

  @NonNull
  public final ShapeableImageView imgMediaAvatar;

  @NonNull
  public final TextView txtCommentCounts;

  @NonNull
  public final TextView txtMediaTitle;

  @NonNull
  public final TextView txtPraise;

  private FragmentMainRecommendListItemMediaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMediaFocus, @NonNull ShapeableImageView imgMediaAvatar,
      @NonNull TextView txtCommentCounts, @NonNull TextView txtMediaTitle,
      @NonNull TextView txtPraise) {
    this.rootView = rootView;
    this.btnMediaFocus = btnMediaFocus;
    this.imgMediaAvatar = imgMediaAvatar;
    this.txtCommentCounts = txtCommentCounts;
    this.txtMediaTitle = txtMediaTitle;
    this.txtPraise = txtPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItemMediaInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItemMediaInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attaching is done below only on
    // request, and then parent is required.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItemMediaInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run btn_media_focus, img_media_avatar, txt_comment_counts, txt_media_title,
    // txt_praise; a layout lacking both txt_comment_counts and txt_praise reports only
    // txt_comment_counts, the earlier of the two.
    missingId: {
      id = R.id.btn_media_focus;
      TextView btnMediaFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaFocus == null) {
        break missingId;
      }

      id = R.id.img_media_avatar;
      ShapeableImageView imgMediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaAvatar == null) {
        break missingId;
      }

      id = R.id.txt_comment_counts;
      TextView txtCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCounts == null) {
        break missingId;
      }

      id = R.id.txt_media_title;
      TextView txtMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitle == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = ViewBindings.findChildViewById(rootView, id);
      if (txtPraise == null) {
        break missingId;
      }

      return new FragmentMainRecommendListItemMediaInfoBinding((LinearLayout) rootView, btnMediaFocus,
          imgMediaAvatar, txtCommentCounts, txtMediaTitle, txtPraise);
    }
    // getResourceName gives package:type/entry text, so the message ends with id/ and the entry
    // name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
