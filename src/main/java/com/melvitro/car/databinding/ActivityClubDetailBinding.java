/*
 * Holds typed references to the views of the club detail layout, so callers do not repeat view
 * lookups. A caller gets an instance through either inflate overload, which inflates
 * R.layout.activity_club_detail and hands the new tree to bind. A caller can also call bind
 * directly on a tree that is already inflated. bind looks up thirteen required child ids in a
 * fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds does bind build the instance, whose final
 * fields are set once in the private constructor.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.components.MySlidingScaleTabLayout;
import com.melvitro.car.components.RatioFrameLayout;

public final class ActivityClubDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout clubContent;

  @NonNull
  public final RatioFrameLayout clubHeader;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView txtActiveCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtThreadCount;

  @NonNull
  public final ViewPager viewpager;

  private ActivityClubDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnAdd, @NonNull TextView btnJoin, @NonNull ImageView btnShare,
      @NonNull LinearLayout clubContent, @NonNull RatioFrameLayout clubHeader,
      @NonNull MySlidingScaleTabLayout tablayout, @NonNull TextView textView2,
      @NonNull ImageView topBg, @NonNull TextView txtActiveCount, @NonNull TextView txtName,
      @NonNull TextView txtThreadCount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAdd = btnAdd;
    this.btnJoin = btnJoin;
    this.btnShare = btnShare;
    this.clubContent = clubContent;
    this.clubHeader = clubHeader;
    this.tablayout = tablayout;
    this.textView2 = textView2;
    this.topBg = topBg;
    this.txtActiveCount = txtActiveCount;
    this.txtName = txtName;
    this.txtThreadCount = txtThreadCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; passing true
    // would return parent instead, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_club_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a view is absent the break leaves id
    // holding that view's id for the error message below; the first missing id in this order is
    // the one reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.club_content;
      LinearLayout clubContent = ViewBindings.findChildViewById(rootView, id);
      if (clubContent == null) {
        break missingId;
      }

      id = R.id.club_header;
      RatioFrameLayout clubHeader = ViewBindings.findChildViewById(rootView, id);
      if (clubHeader == null) {
        break missingId;
      }

      id = R.id.tablayout;
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.txt_active_count;
      TextView txtActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_thread_count;
      TextView txtThreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtThreadCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all ids were found.
      return new ActivityClubDetailBinding((RelativeLayout) rootView, backBtn, btnAdd, btnJoin,
          btnShare, clubContent, clubHeader, tablayout, textView2, topBg, txtActiveCount, txtName,
          txtThreadCount, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
