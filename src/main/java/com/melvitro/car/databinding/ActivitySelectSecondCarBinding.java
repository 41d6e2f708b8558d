/*
 * Gives typed field access to the activity_select_second_car layout, which combines four included
 * layouts with a plain TextView and LinearLayout. The inflate methods create the layout and pass
 * its root to bind. bind looks up each child in a fixed order, and it wraps the brand dialog, car
 * result, condition bar and condition dialog includes in their own nested bindings. If any lookup
 * returns null, binding stops with a NullPointerException naming that id. Otherwise the private
 * constructor stores all six references. Callers reach the inner views of each include through its
 * nested binding rather than through this class.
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

public final class ActivitySelectSecondCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivitySelectSecondCarBrandDialogBinding brandView;

  @NonNull
  public final TextView btnTotalResult;

  @NonNull
  public final ActivitySelectSecondCarResultBinding carResult;

  @NonNull
  public final ActivitySelectSecondCarConditionBarBinding conditionBar;

  @NonNull
  public final LinearLayout conditionDialog;

  @NonNull
  public final ActivitySelectSecondCarConditionDialogBinding conditionView;

  private ActivitySelectSecondCarBinding(@NonNull LinearLayout rootView,
      @NonNull ActivitySelectSecondCarBrandDialogBinding brandView,
      @NonNull TextView btnTotalResult, @NonNull ActivitySelectSecondCarResultBinding carResult,
      @NonNull ActivitySelectSecondCarConditionBarBinding conditionBar,
      @NonNull LinearLayout conditionDialog,
      @NonNull ActivitySelectSecondCarConditionDialogBinding conditionView) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.btnTotalResult = btnTotalResult;
    this.carResult = carResult;
    this.conditionBar = conditionBar;
    this.conditionDialog = conditionDialog;
    this.conditionView = conditionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sets suitable layout params without attaching; attaching
    // happens only in the addView below.
    View root = inflater.inflate(R.layout.activity_select_second_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; the first null result breaks out with id recording that
    // view, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.brand_view;
      View brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to its nested binding, which resolves that
      // layout's own children.
      ActivitySelectSecondCarBrandDialogBinding binding_brandView = ActivitySelectSecondCarBrandDialogBinding.bind(brandView);

      id = R.id.btn_total_result;
      TextView btnTotalResult = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalResult == null) {
        break missingId;
      }

      id = R.id.car_result;
      View carResult = ViewBindings.findChildViewById(rootView, id);
      if (carResult == null) {
        break missingId;
      }
      // The car result include is bound the same way before the next lookup runs.
      ActivitySelectSecondCarResultBinding binding_carResult = ActivitySelectSecondCarResultBinding.bind(carResult);

      id = R.id.condition_bar;
      View conditionBar = ViewBindings.findChildViewById(rootView, id);
      if (conditionBar == null) {
        break missingId;
      }
      ActivitySelectSecondCarConditionBarBinding binding_conditionBar = ActivitySelectSecondCarConditionBarBinding.bind(conditionBar);

      id = R.id.condition_dialog;
      LinearLayout conditionDialog = ViewBindings.findChildViewById(rootView, id);
      if (conditionDialog == null) {
        break missingId;
      }

      id = R.id.condition_view;
      View conditionView = ViewBindings.findChildViewById(rootView, id);
      if (conditionView == null) {
        break missingId;
      }
      ActivitySelectSecondCarConditionDialogBinding binding_conditionView = ActivitySelectSecondCarConditionDialogBinding.bind(conditionView);

      // All six arguments were checked for null above; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySelectSecondCarBinding((LinearLayout) rootView, binding_brandView,
          btnTotalResult, binding_carResult, binding_conditionBar, conditionDialog,
          binding_conditionView);
    }
    // getResourceName maps the stored id to its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
