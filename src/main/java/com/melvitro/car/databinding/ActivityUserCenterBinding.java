/*
 * Resolves every view of the user-centre layout in one pass, in a fixed order, and keeps them in
 * final fields. bind stops at the first view not found and throws a NullPointerException naming
 * its id, so when several are missing only the earliest in that order is reported. The included
 * top bar is first checked for presence, then handed to CommonTopBarTransparentBinding.bind, which
 * checks its own inner views; an error there is thrown before viewpager is even looked up.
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
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.components.MySlidingScaleTabLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds activity_user_center: the user header, the tab strip with its pager and the transparent
 * top bar laid over them. Every view is required.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authen;

  @NonNull
  public final TextView care;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final LinearLayout llAuthen;

  @NonNull
  public final TextView name;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  /**
   * A binding of an included layout, whose inner views are reached through its own fields rather
   * than through this class.
   */
  @NonNull
  public final CommonTopBarTransparentBinding toolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityUserCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView authen,
      @NonNull TextView care, @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgV,
      @NonNull LinearLayout llAuthen, @NonNull TextView name,
      @NonNull MySlidingScaleTabLayout tablayout,
      @NonNull CommonTopBarTransparentBinding toolbarTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.authen = authen;
    this.care = care;
    this.imgAvatar = imgAvatar;
    this.imgV = imgV;
    this.llAuthen = llAuthen;
    this.name = name;
    this.tablayout = tablayout;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes the root's layout params;
    // attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the absent view. For
    // example, it ends at R.id.img_v if the avatar exists but that icon does not.
    missingId: {
      id = R.id.authen;
      TextView authen = ViewBindings.findChildViewById(rootView, id);
      if (authen == null) {
        break missingId;
      }

      id = R.id.care;
      TextView care = ViewBindings.findChildViewById(rootView, id);
      if (care == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.ll_authen;
      LinearLayout llAuthen = ViewBindings.findChildViewById(rootView, id);
      if (llAuthen == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tablayout;
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Bound before viewpager is checked, so the included layout's own missing-view error takes
      // precedence.
      CommonTopBarTransparentBinding binding_toolbarTitle =
          CommonTopBarTransparentBinding.bind(toolbarTitle);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The argument order follows the private constructor; the cast fails unless the root is a
      // FrameLayout.
      return new ActivityUserCenterBinding((FrameLayout) rootView, authen, care, imgAvatar, imgV,
          llAuthen, name, tablayout, binding_toolbarTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.melvitro.car:id/viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
