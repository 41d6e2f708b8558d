/*
 * Binds the activity_select_second_car_result layout, a LinearLayout root with a LinearLayout for
 * checked labels and a QuickRecyclerView for results. Both are required: bind looks them up in
 * that order and throws a NullPointerException naming the first one it cannot find. inflate builds
 * the tree first and then defers to bind.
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
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class ActivitySelectSecondCarResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckedLabel;

  @NonNull
  public final QuickRecyclerView resultRecyclerView;

  private ActivitySelectSecondCarResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckedLabel, @NonNull QuickRecyclerView resultRecyclerView) {
    this.rootView = rootView;
    this.llCheckedLabel = llCheckedLabel;
    this.resultRecyclerView = resultRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as this layout's root rather than
    // the parent, which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_select_second_car_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_checked_label is missing, the block is left at once and result_recycler_view is never
    // looked up, so only the first missing ID is reported.
    missingId: {
      id = R.id.ll_checked_label;
      LinearLayout llCheckedLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCheckedLabel == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      QuickRecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      return new ActivitySelectSecondCarResultBinding((LinearLayout) rootView, llCheckedLabel,
          resultRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
