/*
 * Gives typed access to the five LinearLayout children of the second_hand_car_menu_layout
 * resource, so callers do not have to call findViewById for each one. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves every child by id and calls the private
 * constructor only after all of them are found, so a constructed binding never holds a null
 * reference. bind can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout.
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

public final class SecondHandCarMenuLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carEvaluation;

  @NonNull
  public final LinearLayout conditionsBuyCar;

  @NonNull
  public final LinearLayout hotCarCType;

  @NonNull
  public final LinearLayout quasiNewCar;

  @NonNull
  public final LinearLayout sellCarHighPrice;

  private SecondHandCarMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carEvaluation, @NonNull LinearLayout conditionsBuyCar,
      @NonNull LinearLayout hotCarCType, @NonNull LinearLayout quasiNewCar,
      @NonNull LinearLayout sellCarHighPrice) {
    this.rootView = rootView;
    this.carEvaluation = carEvaluation;
    this.conditionsBuyCar = conditionsBuyCar;
    this.hotCarCType = hotCarCType;
    this.quasiNewCar = quasiNewCar;
    this.sellCarHighPrice = sellCarHighPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondHandCarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and the
    // caller must add the returned view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondHandCarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout's own root comes back rather than
    // the parent. Here parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.second_hand_car_menu_layout, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in the order checked below. A root
   * that is not a LinearLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static SecondHandCarMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.car_evaluation;
      // findChildViewById searches the descendants of rootView but not rootView itself, so each of
      // these ids must sit on a child view.
      LinearLayout carEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (carEvaluation == null) {
        break missingId;
      }

      id = R.id.conditions_buy_car;
      LinearLayout conditionsBuyCar = ViewBindings.findChildViewById(rootView, id);
      if (conditionsBuyCar == null) {
        break missingId;
      }

      id = R.id.hot_car_c_type;
      LinearLayout hotCarCType = ViewBindings.findChildViewById(rootView, id);
      if (hotCarCType == null) {
        break missingId;
      }

      id = R.id.quasi_new_car;
      LinearLayout quasiNewCar = ViewBindings.findChildViewById(rootView, id);
      if (quasiNewCar == null) {
        break missingId;
      }

      id = R.id.sell_car_high_price;
      LinearLayout sellCarHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellCarHighPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every argument is non-null.
      return new SecondHandCarMenuLayoutBinding((LinearLayout) rootView, carEvaluation,
          conditionsBuyCar, hotCarCType, quasiNewCar, sellCarHighPrice);
    }
    // The full resource name, e.g. "com.melvitro.car:id/car_evaluation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
