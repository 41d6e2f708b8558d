/*
 * Holds the inflated fragment_choose_car layout: a LinearLayout root with an avatar image, add and
 * close image buttons, a reset text, a top bar, a sliding tab layout and a scrolling view pager.
 * inflate creates the views and bind resolves all seven children by id before building the holder.
 * The tab layout and pager come as the project's own MySlidingScaleTabLayout and MyScrollViewPager
 * types, so callers can link them without casting.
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

import com.melvitro.car.R;
import com.melvitro.car.components.MyScrollViewPager;
import com.melvitro.car.components.MySlidingScaleTabLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MyScrollViewPager viewpager;

  private FragmentChooseCarBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnClose, @NonNull TextView btnReset,
      @NonNull MySlidingScaleTabLayout tablayout, @NonNull LinearLayout topBar,
      @NonNull MyScrollViewPager viewpager) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.tablayout = tablayout;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the returned view the layout root, which bind requires; the parent only
    // supplies layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order avatarView, btn_add, btn_close, btn_reset, tablayout,
    // top_bar, viewpager. Each one resets id first, so the break leaves id at the first child that
    // was not found. For example, if the first four are present but tablayout is absent, the
    // exception names tablayout, and top_bar and viewpager are never looked up.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The view found under this id is returned as MySlidingScaleTabLayout, so a layout that uses
      // a different view class under the same id cannot fill this field.
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The constructor runs only after every lookup succeeded, so no field of the holder is ever
      // null. The root cast needs a LinearLayout.
      return new FragmentChooseCarBinding((LinearLayout) rootView, avatarView, btnAdd, btnClose,
          btnReset, tablayout, topBar, viewpager);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
