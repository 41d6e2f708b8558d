/*
 * Binds the fragment_second_hand_car_header layout, a LinearLayout root, to an ImageView, two
 * FlexboxLayouts, a LinearLayout and an included menu layout. bind looks the views up in a fixed
 * order. For the include, it hands the found view to SecondHandCarMenuLayoutBinding.bind in the
 * middle of the sequence. The binding is built only after all five lookups succeed, and the first
 * failure throws with the missing id's name.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSecondHandCarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertisement;

  @NonNull
  public final FlexboxLayout brandContainer;

  /**
   * Binding object for the included menu, not the raw view; it is what
   * SecondHandCarMenuLayoutBinding.bind returns for the include.
   */
  @NonNull
  public final SecondHandCarMenuLayoutBinding includeMenu;

  @NonNull
  public final LinearLayout llHotBrand;

  @NonNull
  public final FlexboxLayout priceContainer;

  private FragmentSecondHandCarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advertisement, @NonNull FlexboxLayout brandContainer,
      @NonNull SecondHandCarMenuLayoutBinding includeMenu, @NonNull LinearLayout llHotBrand,
      @NonNull FlexboxLayout priceContainer) {
    this.rootView = rootView;
    this.advertisement = advertisement;
    this.brandContainer = brandContainer;
    this.includeMenu = includeMenu;
    this.llHotBrand = llHotBrand;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandCarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandCarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root gives bind the LinearLayout. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_second_hand_car_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandCarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.advertisement;
      ImageView advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.brand_container;
      FlexboxLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.include_menu;
      View includeMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMenu == null) {
        break missingId;
      }
      // Only the found include view is passed on, and the header binding stores the menu binding
      // this call returns.
      SecondHandCarMenuLayoutBinding binding_includeMenu = SecondHandCarMenuLayoutBinding.bind(includeMenu);

      id = R.id.ll_hot_brand;
      LinearLayout llHotBrand = ViewBindings.findChildViewById(rootView, id);
      if (llHotBrand == null) {
        break missingId;
      }

      // Example: with all other views present but price_container absent, id equals
      // R.id.price_container when the break runs, and the message names it.
      id = R.id.price_container;
      FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      return new FragmentSecondHandCarHeaderBinding((LinearLayout) rootView, advertisement,
          brandContainer, binding_includeMenu, llHotBrand, priceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
