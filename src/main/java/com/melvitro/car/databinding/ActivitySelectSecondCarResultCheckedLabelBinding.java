/*
 * Binds the activity_select_second_car_result_checked_label layout, a LinearLayout root with an
 * ImageView close button and a TextView name. inflate creates the tree and optionally adds it to a
 * parent before calling bind. bind finds btn_close, then txt_name, and returns the binding only
 * when both exist; otherwise it throws a NullPointerException naming the missing ID.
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

public final class ActivitySelectSecondCarResultCheckedLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtName;

  private ActivitySelectSecondCarResultCheckedLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarResultCheckedLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarResultCheckedLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's own root; when parent is null, no
    // layout parameters are generated from a parent.
    View root = inflater.inflate(R.layout.activity_select_second_car_result_checked_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarResultCheckedLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivitySelectSecondCarResultCheckedLabelBinding((LinearLayout) rootView, btnClose,
          txtName);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // error says which layout ID is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
