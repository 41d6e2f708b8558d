/*
 * Binds the bottom bar of a circle list item, a LinearLayout root holding three TextViews, to
 * typed fields. Either inflate overload reads the bottom-bar layout and hands its root to bind.
 * bind looks up each required child by id and builds the holder, and callers then fill in the text
 * fields and place the bar through getRoot.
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

/**
 * 用于显示帖子信息
 */
public final class FragmentCircleListItemBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 用于显示评论总数
   */
  @NonNull
  public final TextView txtCommentCounts;

  /**
   * 用于显示点赞总数
   */
  @NonNull
  public final TextView txtPraise;

  /**
   * 用于显示时间
   */
  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already found every view it passes in.
   */
  private FragmentCircleListItemBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCommentCounts, @NonNull TextView txtPraise, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtCommentCounts = txtCommentCounts;
    this.txtPraise = txtPraise;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleListItemBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching is a
    // separate step below, so bind always receives this layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_circle_list_item_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // not found. For example, if txt_praise is absent, txtTime is never searched and the message
    // names txt_praise.
    missingId: {
      id = R.id.txt_comment_counts;
      TextView txtCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCounts == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = ViewBindings.findChildViewById(rootView, id);
      if (txtPraise == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root fails here with
      // ClassCastException.
      return new FragmentCircleListItemBottomBarBinding((LinearLayout) rootView, txtCommentCounts,
          txtPraise, txtTime);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
