/*
 * Binds the activity_select_series_series_item layout, a LinearLayout root with a
 * ShapeableImageView, an ImageView and two TextViews. inflate creates the tree, adds it to the
 * parent only on request, and passes it to bind. bind looks up img_car, img_var, txt_car_name and
 * txt_car_price in that order. All four must be present; the first one absent ends the lookups and
 * is named in a NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySelectSeriesSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgCar;

  @NonNull
  public final ImageView imgVar;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarPrice;

  private ActivitySelectSeriesSeriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgCar, @NonNull ImageView imgVar,
      @NonNull TextView txtCarName, @NonNull TextView txtCarPrice) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgVar = imgVar;
    this.txtCarName = txtCarName;
    this.txtCarPrice = txtCarPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeriesSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeriesSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind casts to LinearLayout;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_select_series_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeriesSeriesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code,
    // with id still set to the ID searched for last.
    missingId: {
      id = R.id.img_car;
      ShapeableImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_var;
      ImageView imgVar = ViewBindings.findChildViewById(rootView, id);
      if (imgVar == null) {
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

      // Every view passed here has been checked for null above, which is what lets the fields be
      // marked NonNull.
      return new ActivitySelectSeriesSeriesItemBinding((LinearLayout) rootView, imgCar, imgVar,
          txtCarName, txtCarPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
