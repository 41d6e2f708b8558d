/*
 * Binds the fragment_tab_select_car_header_hot_series_item layout, which uses the img_car_brand
 * and txt_car_brand IDs for its image and label. Callers inflate through either overload, both of
 * which end in bind, or they bind an existing root. bind checks the image first and then the
 * label, and returns only once both exist under the root.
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

public final class FragmentTabSelectCarHeaderHotSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarBrand;

  @NonNull
  public final TextView txtCarBrand;

  private FragmentTabSelectCarHeaderHotSeriesItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTabSelectCarHeaderHotSeriesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderHotSeriesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, so the
    // returned root is the item itself, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_header_hot_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarHeaderHotSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing, the label is never looked up, and the error names img_car_brand.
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

      // Both children are present at this point; the cast to LinearLayout throws
      // ClassCastException if the layout's root has another type.
      return new FragmentTabSelectCarHeaderHotSeriesItemBinding((LinearLayout) rootView,
          imgCarBrand, txtCarBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
