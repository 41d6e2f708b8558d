/*
 * Gives typed access to the views of the activity_car_series_list layout. inflate builds the view
 * tree and hands its root to bind. bind finds eight required descendants by ID in a fixed order,
 * wraps the one at toolbar_title in CommonTopBarTransparentBinding, and constructs the binding.
 * Callers read the public final fields and add getRoot to their hierarchy. A missing view makes
 * bind throw, so a returned instance has every looked-up view non-null.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCarSeriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final LinearLayout llAskPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  /**
   * Nested binding for the view at toolbar_title; the views inside that view are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final CommonTopBarTransparentBinding toolbarTitle;

  @NonNull
  public final ImageView topMain;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCarSeriesListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView introduce,
      @NonNull LinearLayout llAskPrice, @NonNull TextView name,
      @NonNull MySlidingScaleTabLayout tablayout, @NonNull CommonTopBarTransparentBinding toolbarTitle,
      @NonNull ImageView topMain, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.introduce = introduce;
    this.llAskPrice = llAskPrice;
    this.name = name;
    this.tablayout = tablayout;
    this.toolbarTitle = toolbarTitle;
    this.topMain = topMain;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is used both to build layout params
   * during inflation and as the addView target, while the layout's own root is what gets returned
   * and bound.
   */
  @NonNull
  public static ActivityCarSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first missing ID ends the search. For example, if
   * both name and viewpager are absent, only name is reported, because its check comes first. Each
   * result is assigned through an unchecked cast, so a view of another class under a matching ID
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityCarSeriesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.ll_ask_price;
      LinearLayout llAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (llAskPrice == null) {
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
      // Fetched as a plain View and handed to the nested binding's bind, which checks that view's
      // own children; anything it throws passes through uncaught.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      CommonTopBarTransparentBinding binding_toolbarTitle = CommonTopBarTransparentBinding.bind(toolbarTitle);

      id = R.id.topMain;
      ImageView topMain = ViewBindings.findChildViewById(rootView, id);
      if (topMain == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type throws ClassCastException here, not the missing-ID exception.
      return new ActivityCarSeriesListBinding((LinearLayout) rootView, imgAvatar, introduce,
          llAskPrice, name, tablayout, binding_toolbarTitle, topMain, viewpager);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
