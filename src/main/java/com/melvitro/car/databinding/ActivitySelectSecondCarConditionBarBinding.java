/*
 * Binds the filter bar layout activity_select_second_car_condition_bar, a LinearLayout root
 * holding five LinearLayout children found by ID. inflate creates the view tree, optionally adds
 * it to the given parent, and passes it to bind. bind looks the children up in the order brand,
 * level, mills, price, year and builds the binding only if all five exist. A missing child makes
 * bind throw a NullPointerException naming that ID, so the layout file and the IDs used here must
 * be kept in step.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivitySelectSecondCarConditionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMills;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llYear;

  private ActivitySelectSecondCarConditionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBrand, @NonNull LinearLayout llLevel, @NonNull LinearLayout llMills,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llYear) {
    this.rootView = rootView;
    this.llBrand = llBrand;
    this.llLevel = llLevel;
    this.llMills = llMills;
    this.llPrice = llPrice;
    this.llYear = llYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarConditionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarConditionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added to the parent by hand below,
    // and only when it is true.
    View root = inflater.inflate(R.layout.activity_select_second_car_condition_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarConditionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still names the child that was missing;
    // for example, if ll_mills is absent, the message reports that ID even though ll_brand and
    // ll_level were found.
    missingId: {
      id = R.id.ll_brand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_mills;
      LinearLayout llMills = ViewBindings.findChildViewById(rootView, id);
      if (llMills == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind on a root of another type throws
      // ClassCastException.
      return new ActivitySelectSecondCarConditionBarBinding((LinearLayout) rootView, llBrand,
          llLevel, llMills, llPrice, llYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
