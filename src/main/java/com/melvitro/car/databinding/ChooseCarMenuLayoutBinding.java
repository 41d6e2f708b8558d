/*
 * Binds the car-choice menu layout: a LinearLayout root that holds five LinearLayout entries, each
 * exposed as a final field for callers to use. inflate builds the views and always hands the root
 * to bind. bind finds the five children in field order and only then calls the private
 * constructor, so every field is set once and is never null. A missing child stops the lookups and
 * becomes an exception that names its id.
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

public final class ChooseCarMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carCircle;

  @NonNull
  public final LinearLayout carExhibition;

  @NonNull
  public final LinearLayout conditionChooseCar;

  @NonNull
  public final LinearLayout myCare;

  @NonNull
  public final LinearLayout secondHandCar;

  private ChooseCarMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carCircle, @NonNull LinearLayout carExhibition,
      @NonNull LinearLayout conditionChooseCar, @NonNull LinearLayout myCare,
      @NonNull LinearLayout secondHandCar) {
    this.rootView = rootView;
    this.carCircle = carCircle;
    this.carExhibition = carExhibition;
    this.conditionChooseCar = conditionChooseCar;
    this.myCare = myCare;
    this.secondHandCar = secondHandCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout root when the
    // instance came from inflate.
    return rootView;
  }

  @NonNull
  public static ChooseCarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_car_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCarMenuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.car_circle;
      // findChildViewById searches below rootView, so a matching id on the root itself would not
      // be found here.
      LinearLayout carCircle = ViewBindings.findChildViewById(rootView, id);
      if (carCircle == null) {
        break missingId;
      }

      id = R.id.car_exhibition;
      LinearLayout carExhibition = ViewBindings.findChildViewById(rootView, id);
      if (carExhibition == null) {
        break missingId;
      }

      id = R.id.condition_choose_car;
      LinearLayout conditionChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (conditionChooseCar == null) {
        break missingId;
      }

      id = R.id.my_care;
      LinearLayout myCare = ViewBindings.findChildViewById(rootView, id);
      if (myCare == null) {
        break missingId;
      }

      id = R.id.second_hand_car;
      LinearLayout secondHandCar = ViewBindings.findChildViewById(rootView, id);
      if (secondHandCar == null) {
        break missingId;
      }

      return new ChooseCarMenuLayoutBinding((LinearLayout) rootView, carCircle, carExhibition,
          conditionChooseCar, myCare, secondHandCar);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, when
    // only my_care is missing, the name ends in id/my_care.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
