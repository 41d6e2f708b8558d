/*
 * Binds the activity_select_car_by_condition_result layout, which holds a RecyclerView and an
 * included series title layout. The inflate methods create the layout and pass its root to bind.
 * bind looks up the RecyclerView first and then the include, which it wraps in an
 * ActivitySelectSeriesItemTitleBinding. If either is absent, binding throws a NullPointerException
 * naming the missing id. Otherwise the private constructor stores both along with the root.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivitySelectCarByConditionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final ActivitySelectSeriesItemTitleBinding seriesItemTitle;

  private ActivitySelectCarByConditionResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSeries,
      @NonNull ActivitySelectSeriesItemTitleBinding seriesItemTitle) {
    this.rootView = rootView;
    this.rvSeries = rvSeries;
    this.seriesItemTitle = seriesItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCarByConditionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCarByConditionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached just through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_car_by_condition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCarByConditionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order; a null result breaks out with id holding the failed view, so the
    // RecyclerView is reported before the title if both are missing.
    missingId: {
      id = R.id.rv_series;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.series_item_title;
      View seriesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemTitle == null) {
        break missingId;
      }
      // The title include is found as a plain View, then bound by the nested binding so its
      // children get typed fields.
      ActivitySelectSeriesItemTitleBinding binding_seriesItemTitle = ActivitySelectSeriesItemTitleBinding.bind(seriesItemTitle);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySelectCarByConditionResultBinding((LinearLayout) rootView, rvSeries,
          binding_seriesItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
