/*
 * Binds the fragment_main_recommend_list_item_secondhand_car layout: a QuickRecyclerView named
 * carContainer and a txtMore TextView under a LinearLayout root. bind requires both children,
 * checking carContainer first, and throws naming whichever is absent before building the binding.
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
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentMainRecommendListItemSecondhandCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's QuickRecyclerView, so the view with ID car_container must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final QuickRecyclerView carContainer;

  @NonNull
  public final TextView txtMore;

  private FragmentMainRecommendListItemSecondhandCarBinding(@NonNull LinearLayout rootView,
      @NonNull QuickRecyclerView carContainer, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.carContainer = carContainer;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the view is attached
    // afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_secondhand_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItemSecondhandCarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With both children missing, the first check breaks out, id stays R.id.car_container, and
    // txt_more is never searched.
    missingId: {
      id = R.id.car_container;
      QuickRecyclerView carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a LinearLayout throws
      // ClassCastException only after both children are found.
      return new FragmentMainRecommendListItemSecondhandCarBinding((LinearLayout) rootView,
          carContainer, txtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
