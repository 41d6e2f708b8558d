/*
 * Binds the fragment_recommend_news_header layout, a LinearLayout root, to five child views: a
 * CardView, two FlexboxLayouts, a ShapeableImageView and a nested LinearLayout. inflate creates
 * the tree and calls bind, which looks the children up one at a time in a fixed order. The binding
 * is built only once all five are found. The first missing id stops the search and is reported, so
 * later ids are never checked.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentRecommendNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final FlexboxLayout hotBrandContainer;

  @NonNull
  public final FlexboxLayout hotSeriesContainer;

  @NonNull
  public final ShapeableImageView imgAd;

  @NonNull
  public final LinearLayout menuContainer;

  private FragmentRecommendNewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerContainer, @NonNull FlexboxLayout hotBrandContainer,
      @NonNull FlexboxLayout hotSeriesContainer, @NonNull ShapeableImageView imgAd,
      @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.hotBrandContainer = hotBrandContainer;
    this.hotSeriesContainer = hotSeriesContainer;
    this.imgAd = imgAd;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the LinearLayout itself. addView then
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block jumps straight to the throw below, and id then holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.banner_container;
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.hot_brand_container;
      FlexboxLayout hotBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandContainer == null) {
        break missingId;
      }

      id = R.id.hot_series_container;
      FlexboxLayout hotSeriesContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if banner_container and hot_brand_container are present but hot_series_container
      // is absent, the break happens here and the exception names hot_series_container.
      if (hotSeriesContainer == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ShapeableImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all @NonNull fields are set. The root
      // cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentRecommendNewsHeaderBinding((LinearLayout) rootView, bannerContainer,
          hotBrandContainer, hotSeriesContainer, imgAd, menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
