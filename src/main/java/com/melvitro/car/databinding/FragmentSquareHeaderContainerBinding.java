/*
 * Wraps an inflated fragment_square_header_container layout: a LinearLayout root with three
 * ImageViews, three RatioFrameLayouts and a FrameLayout exposed as final fields. bind looks up all
 * seven under the root in a fixed order, stopping at the first one not found and throwing a
 * NullPointerException that carries its resource name. Only when every lookup succeeds does it
 * build the binding. Both inflate overloads go through bind, so the same checks apply however the
 * view is created.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.RatioFrameLayout;

public final class FragmentSquareHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImg;

  @NonNull
  public final RatioFrameLayout forum;

  @NonNull
  public final ImageView forumImg;

  @NonNull
  public final FrameLayout headContent;

  @NonNull
  public final ImageView mineImg;

  @NonNull
  public final RatioFrameLayout mineRl;

  @NonNull
  public final RatioFrameLayout subjectTalk;

  private FragmentSquareHeaderContainerBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView circleImg,
      @NonNull RatioFrameLayout forum,
      @NonNull ImageView forumImg, @NonNull FrameLayout headContent,
      @NonNull ImageView mineImg,
      @NonNull RatioFrameLayout mineRl,
      @NonNull RatioFrameLayout subjectTalk) {
    this.rootView = rootView;
    this.circleImg = circleImg;
    this.forum = forum;
    this.forumImg = forumImg;
    this.headContent = headContent;
    this.mineImg = mineImg;
    this.mineRl = mineRl;
    this.subjectTalk = subjectTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the returned value the layout root. With
    // attachToRoot true the inflater would return the parent, which bind would then search and
    // cast.
    View root = inflater.inflate(R.layout.fragment_square_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareHeaderContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break always leaves it on the failing ID. For
    // example, if forum_img is missing, circle_img and forum were found and the message names
    // forum_img.
    missingId: {
      id = R.id.circle_img;
      ImageView circleImg = ViewBindings.findChildViewById(rootView, id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.forum;
      // A view found under R.id.forum that is not a RatioFrameLayout causes a ClassCastException
      // on this assignment rather than a null result.
      RatioFrameLayout forum = ViewBindings.findChildViewById(rootView, id);
      if (forum == null) {
        break missingId;
      }

      id = R.id.forum_img;
      ImageView forumImg = ViewBindings.findChildViewById(rootView, id);
      if (forumImg == null) {
        break missingId;
      }

      id = R.id.headContent;
      FrameLayout headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.mine_img;
      ImageView mineImg = ViewBindings.findChildViewById(rootView, id);
      if (mineImg == null) {
        break missingId;
      }

      id = R.id.mine_rl;
      RatioFrameLayout mineRl = ViewBindings.findChildViewById(rootView, id);
      if (mineRl == null) {
        break missingId;
      }

      id = R.id.subject_talk;
      RatioFrameLayout subjectTalk = ViewBindings.findChildViewById(rootView, id);
      if (subjectTalk == null) {
        break missingId;
      }

      return new FragmentSquareHeaderContainerBinding((LinearLayout) rootView,
          circleImg, forum, forumImg, headContent, mineImg, mineRl, subjectTalk);
    }
    // Only reached by a break; getResourceName converts the numeric id into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
