/*
 * Binds the activity_select_second_hand_car_item layout, a LinearLayout root holding a
 * ShapeableImageView from the Material Components library and three TextViews. inflate creates the
 * view tree, adds it to the parent only when asked, and passes it to bind. bind finds img_car,
 * txt_car_name, txt_car_price and txt_info in that order. It either returns a binding holding all
 * four or throws a NullPointerException naming the first one missing.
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

public final class ActivitySelectSecondHandCarItemBinding implements ViewBinding {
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

  private ActivitySelectSecondHandCarItemBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectSecondHandCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondHandCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true the root is
    // added below, and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_second_hand_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondHandCarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup so that after a break the code below reports the
    // right ID; for example, with txt_car_price absent, id still holds that value when the block
    // is left.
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
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new ActivitySelectSecondHandCarItemBinding((LinearLayout) rootView, imgCar, txtCarName,
          txtCarPrice, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
