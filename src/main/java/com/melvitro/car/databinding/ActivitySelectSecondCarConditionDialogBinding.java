/*
 * Binds the activity_select_second_car_condition_dialog layout, whose LinearLayout root holds a
 * single FlexboxLayout from the Google flexbox library. inflate builds the tree and hands it to
 * bind, which finds the FlexboxLayout by ID. It either returns the binding or throws a
 * NullPointerException with the missing ID's resource name.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySelectSecondCarConditionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flCondition;

  private ActivitySelectSecondCarConditionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flCondition) {
    this.rootView = rootView;
    this.flCondition = flCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarConditionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarConditionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the root to it is done below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_second_car_condition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarConditionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_condition;
      FlexboxLayout flCondition = ViewBindings.findChildViewById(rootView, id);
      if (flCondition == null) {
        break missingId;
      }

      // Reaching this return means fl_condition was found; the root is cast to LinearLayout, so a
      // root of another type throws ClassCastException.
      return new ActivitySelectSecondCarConditionDialogBinding((LinearLayout) rootView,
          flCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
