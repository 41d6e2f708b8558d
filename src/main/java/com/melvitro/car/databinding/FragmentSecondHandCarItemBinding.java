/*
 * Binds the fragment_second_hand_car_item layout: a LinearLayout root holding a ShapeableImageView
 * and three TextViews at txt_car_name, txt_car_price and txt_info. inflate builds the tree and
 * passes it to bind. bind resolves the image and then the texts in that order, and returns a
 * binding only when all four are found.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSecondHandCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgCar;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarPrice;

  @NonNull
  public final TextView txtInfo;

  private FragmentSecondHandCarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgCar, @NonNull TextView txtCarName,
      @NonNull TextView txtCarPrice, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.txtCarName = txtCarName;
    this.txtCarPrice = txtCarPrice;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is the item's own root for bind to cast. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second_hand_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandCarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside exits to the throw below with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.img_car;
      ShapeableImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.txt_car_name;
      TextView txtCarName = ViewBindings.findChildViewById(rootView, id);
      if (txtCarName == null) {
        break missingId;
      }

      id = R.id.txt_car_price;
      TextView txtCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCarPrice == null) {
        // Example: a layout with img_car and txt_car_name but no txt_car_price breaks here, and
        // txt_info is never searched for.
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Every field is non-null at this point. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new FragmentSecondHandCarItemBinding((LinearLayout) rootView, imgCar, txtCarName,
          txtCarPrice, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
