/*
 * Holds typed references to the views of the fragment_tab_select_car_header layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind, and a caller can also pass an already inflated root to bind directly. bind looks up
 * each required child by ID in a fixed order and wraps the included menu in its own binding. It
 * throws at the first child it cannot find. Every view field is final and set once by the private
 * constructor, so a binding never changes after bind returns it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTabSelectCarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeCar;

  @NonNull
  public final FlexboxLayout hotBrandContainer;

  @NonNull
  public final RelativeLayout hotRecommendRl;

  @NonNull
  public final FlexboxLayout hotSeriesContainer;

  @NonNull
  public final ShapeableImageView imgAd;

  @NonNull
  public final ChooseCarMenuLayoutBinding includeMenu;

  @NonNull
  public final FlexboxLayout levelContainer;

  @NonNull
  public final LinearLayout llHotBrand;

  @NonNull
  public final FlexboxLayout priceContainer;

  private FragmentTabSelectCarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeCar, @NonNull FlexboxLayout hotBrandContainer,
      @NonNull RelativeLayout hotRecommendRl, @NonNull FlexboxLayout hotSeriesContainer,
      @NonNull ShapeableImageView imgAd, @NonNull ChooseCarMenuLayoutBinding includeMenu,
      @NonNull FlexboxLayout levelContainer, @NonNull LinearLayout llHotBrand,
      @NonNull FlexboxLayout priceContainer) {
    this.rootView = rootView;
    this.changeCar = changeCar;
    this.hotBrandContainer = hotBrandContainer;
    this.hotRecommendRl = hotRecommendRl;
    this.hotSeriesContainer = hotSeriesContainer;
    this.imgAd = imgAd;
    this.includeMenu = includeMenu;
    this.levelContainer = levelContainer;
    this.llHotBrand = llHotBrand;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSelectCarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves adding getRoot() to a container up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. The parent still supplies layout
    // params, and the inflater returns the new root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_header, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor,
    // while id still holds the ID that was being searched for.
    missingId: {
      id = R.id.change_car;
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // view is reported.
      TextView changeCar = ViewBindings.findChildViewById(rootView, id);
      if (changeCar == null) {
        break missingId;
      }

      id = R.id.hot_brand_container;
      FlexboxLayout hotBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandContainer == null) {
        break missingId;
      }

      id = R.id.hot_recommend_rl;
      RelativeLayout hotRecommendRl = ViewBindings.findChildViewById(rootView, id);
      if (hotRecommendRl == null) {
        break missingId;
      }

      id = R.id.hot_series_container;
      FlexboxLayout hotSeriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotSeriesContainer == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ShapeableImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.include_menu;
      View includeMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMenu == null) {
        break missingId;
      }
      // The included root is bound immediately, and anything that binding throws propagates before
      // the later lookups run.
      ChooseCarMenuLayoutBinding binding_includeMenu = ChooseCarMenuLayoutBinding.bind(includeMenu);

      id = R.id.level_container;
      FlexboxLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.ll_hot_brand;
      LinearLayout llHotBrand = ViewBindings.findChildViewById(rootView, id);
      if (llHotBrand == null) {
        break missingId;
      }

      id = R.id.price_container;
      FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentTabSelectCarHeaderBinding((LinearLayout) rootView, changeCar,
          hotBrandContainer, hotRecommendRl, hotSeriesContainer, imgAd, binding_includeMenu,
          levelContainer, llHotBrand, priceContainer);
    }
    // Example: if hot_brand_container is absent, id still equals R.id.hot_brand_container,
    // getResourceName returns a name of the form package:id/hot_brand_container, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
