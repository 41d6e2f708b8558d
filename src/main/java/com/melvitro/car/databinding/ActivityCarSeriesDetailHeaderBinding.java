/*
 * Gives typed access to the views of the activity_car_series_detail_header layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds each
 * required descendant by resource ID, wraps the two included sub-layouts in their own binding
 * classes, and hands everything to the private constructor. Callers keep the returned object, read
 * its public final fields, and use getRoot to place the RelativeLayout root in a window or parent.
 * If any required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.webview.MyWebView;

public final class ActivityCarSeriesDetailHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; it is the same object
   * as seriesDetailHeader.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCarInterior;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final LinearLayout btnSeeImage;

  @NonNull
  public final ImageView btnShare;

  /**
   * Nested binding for the view with ID car_info: the children of the included layout are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ActivityCarSeriesDetailCarInfoBinding carInfo;

  @NonNull
  public final MyWebView carSeriesVr;

  /**
   * Like carInfo, a nested binding, built from the view with ID car_type.
   */
  @NonNull
  public final ActivityCarSeriesDetailCarTypeBinding carType;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final LinearLayout llCarSeriesInfo;

  @NonNull
  public final LinearLayout llCarTypes;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * Never looked up by ID: bind fills it with the root view cast to RelativeLayout, so it is not a
   * separate child.
   */
  @NonNull
  public final RelativeLayout seriesDetailHeader;

  @NonNull
  public final TextView txtCarLevel;

  @NonNull
  public final TextView txtCarTypesCount;

  @NonNull
  public final TextView txtNews;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceLabel;

  @NonNull
  public final TextView txtPriceUnit;

  @NonNull
  public final TextView txtSeriesName;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * view; the constructor stores the arguments without further checks.
   */
  private ActivityCarSeriesDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnCarInterior, @NonNull ImageView btnFavorite,
      @NonNull LinearLayout btnSeeImage, @NonNull ImageView btnShare,
      @NonNull ActivityCarSeriesDetailCarInfoBinding carInfo, @NonNull MyWebView carSeriesVr,
      @NonNull ActivityCarSeriesDetailCarTypeBinding carType, @NonNull ImageView imgBrand,
      @NonNull LinearLayout llCarSeriesInfo, @NonNull LinearLayout llCarTypes,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llDetailInfo,
      @NonNull LinearLayout llParams, @NonNull FrameLayout mediaContainer,
      @NonNull RelativeLayout seriesDetailHeader, @NonNull TextView txtCarLevel,
      @NonNull TextView txtCarTypesCount, @NonNull TextView txtNews, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceLabel, @NonNull TextView txtPriceUnit,
      @NonNull TextView txtSeriesName) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnCarInterior = btnCarInterior;
    this.btnFavorite = btnFavorite;
    this.btnSeeImage = btnSeeImage;
    this.btnShare = btnShare;
    this.carInfo = carInfo;
    this.carSeriesVr = carSeriesVr;
    this.carType = carType;
    this.imgBrand = imgBrand;
    this.llCarSeriesInfo = llCarSeriesInfo;
    this.llCarTypes = llCarTypes;
    this.llCircle = llCircle;
    this.llDetailInfo = llDetailInfo;
    this.llParams = llParams;
    this.mediaContainer = mediaContainer;
    this.seriesDetailHeader = seriesDetailHeader;
    this.txtCarLevel = txtCarLevel;
    this.txtCarTypesCount = txtCarTypesCount;
    this.txtNews = txtNews;
    this.txtPrice = txtPrice;
    this.txtPriceLabel = txtPriceLabel;
    this.txtPriceUnit = txtPriceUnit;
    this.txtSeriesName = txtSeriesName;
  }

  /**
   * Declared with the RelativeLayout type rather than View, so callers can use root-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are not resolved against
   * any container; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ActivityCarSeriesDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly for
   * addView.
   */
  @NonNull
  public static ActivityCarSeriesDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the
    // parent's type while still returning the layout's own root, which bind needs; attaching then
    // happens by hand with addView.
    View root = inflater.inflate(R.layout.activity_car_series_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required descendants one by one in a fixed order and stops at the first missing
   * one, so only that view is reported even if several are absent. findChildViewById searches the
   * root's children and their subtrees, not the root itself, and returns null for a root that is
   * not a ViewGroup. Its result is assigned through an unchecked generic cast, so a view of the
   * wrong class under a matching ID throws ClassCastException rather than reaching the missing-ID
   * path.
   */
  @NonNull
  public static ActivityCarSeriesDetailHeaderBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; a full pass returns from inside the block.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_car_interior;
      LinearLayout btnCarInterior = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInterior == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_see_image;
      LinearLayout btnSeeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeImage == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.car_info;
      // Fetched as a plain View because only the nested binding class declares the types of the
      // included layout's children.
      View carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so the included layout's own children are
      // verified before the remaining lookups here; anything that bind throws is not caught.
      ActivityCarSeriesDetailCarInfoBinding binding_carInfo = ActivityCarSeriesDetailCarInfoBinding.bind(carInfo);

      id = R.id.car_series_vr;
      MyWebView carSeriesVr = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesVr == null) {
        break missingId;
      }

      id = R.id.car_type;
      View carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }
      ActivityCarSeriesDetailCarTypeBinding binding_carType = ActivityCarSeriesDetailCarTypeBinding.bind(carType);

      id = R.id.img_brand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.ll_car_series_info;
      LinearLayout llCarSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarSeriesInfo == null) {
        break missingId;
      }

      id = R.id.ll_car_types;
      LinearLayout llCarTypes = ViewBindings.findChildViewById(rootView, id);
      if (llCarTypes == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so this step has no lookup or failure branch; if
      // rootView is not a RelativeLayout, the cast throws ClassCastException.
      RelativeLayout seriesDetailHeader = (RelativeLayout) rootView;

      id = R.id.txt_car_level;
      TextView txtCarLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCarLevel == null) {
        break missingId;
      }

      id = R.id.txt_car_types_count;
      TextView txtCarTypesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCarTypesCount == null) {
        break missingId;
      }

      id = R.id.txt_news;
      TextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_label;
      TextView txtPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLabel == null) {
        break missingId;
      }

      id = R.id.txt_price_unit;
      TextView txtPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceUnit == null) {
        break missingId;
      }

      id = R.id.txt_series_name;
      TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as seriesDetailHeader, so both fields point at
      // the same RelativeLayout.
      return new ActivityCarSeriesDetailHeaderBinding((RelativeLayout) rootView, bannerContainer,
          btnBack, btnCarInterior, btnFavorite, btnSeeImage, btnShare, binding_carInfo,
          carSeriesVr, binding_carType, imgBrand, llCarSeriesInfo, llCarTypes, llCircle,
          llDetailInfo, llParams, mediaContainer, seriesDetailHeader, txtCarLevel, txtCarTypesCount,
          txtNews, txtPrice, txtPriceLabel, txtPriceUnit, txtSeriesName);
    }
    // getResourceName turns the integer ID into its package-qualified name. If btn_share is the
    // first view absent, the message reads Missing required view with ID: <package>:id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
