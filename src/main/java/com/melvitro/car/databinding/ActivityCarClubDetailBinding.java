/*
 * Wraps the view tree of layout activity_car_club_detail. inflate builds the tree and passes its
 * root to bind. bind looks up eleven child views by id and hands them, with the RelativeLayout
 * root, to the private constructor, so every public field is set before a caller gets the object.
 * A binding comes only from inflate or bind, and its final fields keep those views for its
 * lifetime. If any id is absent from the tree, bind throws instead of returning a partly filled
 * binding.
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

public final class ActivityCarClubDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; bind casts it to RelativeLayout only
   * after all eleven children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnAdd;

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
  public final TextView txtName;

  @NonNull
  public final TextView txtThreadCount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way in; it stores references and does no lookup or check of its
   * own, because bind has already rejected nulls.
   */
  private ActivityCarClubDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnAdd, @NonNull ImageView btnShare, @NonNull LinearLayout clubContent,
      @NonNull RatioFrameLayout clubHeader, @NonNull MySlidingScaleTabLayout tablayout,
      @NonNull TextView textView2, @NonNull ImageView topBg, @NonNull TextView txtName,
      @NonNull TextView txtThreadCount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAdd = btnAdd;
    this.btnShare = btnShare;
    this.clubContent = clubContent;
    this.clubHeader = clubHeader;
    this.tablayout = tablayout;
    this.textView2 = textView2;
    this.topBg = topBg;
    this.txtName = txtName;
    this.txtThreadCount = txtThreadCount;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to turn into LayoutParams, so
   * whoever adds the root later must supply them.
   */
  @NonNull
  public static ActivityCarClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; attaching is then done by hand with addView. Passing
    // parent still lets its LayoutParams type apply to the root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_car_club_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarClubDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so after a break id names the view that was not found.
    // Lookups run in field order, so the first missing one is reported: with both btn_add and
    // top_bg absent, the message names btn_add and top_bg is never checked.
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

      // The RelativeLayout cast comes after all lookups, so a tree that has every id but a
      // different root type fails with ClassCastException rather than the missing-id message.
      return new ActivityCarClubDetailBinding((RelativeLayout) rootView, backBtn, btnAdd, btnShare,
          clubContent, clubHeader, tablayout, textView2, topBg, txtName, txtThreadCount, viewpager);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full
    // package:id/entry name, such as one ending in id/txt_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
