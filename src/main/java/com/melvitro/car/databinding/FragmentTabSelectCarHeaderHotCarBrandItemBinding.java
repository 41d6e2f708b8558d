/*
 * Binds the fragment_tab_select_car_header_hot_car_brand_item layout, a LinearLayout that holds a
 * brand image and a brand label. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up img_car_brand and then txt_car_brand, and builds the immutable binding only
 * if both are found.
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

public final class FragmentTabSelectCarHeaderHotCarBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarBrand;

  @NonNull
  public final TextView txtCarBrand;

  private FragmentTabSelectCarHeaderHotCarBrandItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCarBrand, @NonNull TextView txtCarBrand) {
    this.rootView = rootView;
    this.imgCarBrand = imgCarBrand;
    this.txtCarBrand = txtCarBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSelectCarHeaderHotCarBrandItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderHotCarBrandItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the item root rather than the parent; the
    // addView call below does the attaching, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_header_hot_car_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderHotCarBrandItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id set to the missing view's ID. For example, when only
    // the label is absent, id is R.id.txt_car_brand, and that ID's resource name goes into the
    // exception message.
    missingId: {
      id = R.id.img_car_brand;
      ImageView imgCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgCarBrand == null) {
        break missingId;
      }

      id = R.id.txt_car_brand;
      TextView txtCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtCarBrand == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated layout's root is not a LinearLayout.
      return new FragmentTabSelectCarHeaderHotCarBrandItemBinding((LinearLayout) rootView,
          imgCarBrand, txtCarBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
