/*
 * Binds the fragment_main_recommend_list_item_secondhand_car_item layout, whose root is a
 * FrameLayout rather than the LinearLayout used by the other list item bindings here. It exposes a
 * cover ShapeableImageView and three TextViews for ask price, name and price. bind finds the four
 * children by ID, throws naming the first missing one, and casts the root to FrameLayout.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainRecommendListItemSecondhandCarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtAskPrice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private FragmentMainRecommendListItemSecondhandCarItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imgCover, @NonNull TextView txtAskPrice,
      @NonNull TextView txtName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtAskPrice = txtAskPrice;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  /**
   * Declared to return FrameLayout, narrowing ViewBinding's View return type so callers get the
   * root's concrete class without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; when attachToParent is true it
    // is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_secondhand_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is img_cover, txt_ask_price, txt_name, txt_price; a layout missing txt_name passes two
    // checks, leaves id at R.id.txt_name and never looks for txt_price.
    missingId: {
      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_ask_price;
      TextView txtAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAskPrice == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Casting to FrameLayout here means a root of another class throws ClassCastException even
      // when all four children were found.
      return new FragmentMainRecommendListItemSecondhandCarItemBinding((FrameLayout) rootView,
          imgCover, txtAskPrice, txtName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
