/*
 * Wraps the fragment_second_hand_car_condition_item layout, whose whole view is a single TextView,
 * so the binding holds only that root. inflate feeds the newly built view to bind, which rejects
 * null and casts it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public final class FragmentSecondHandCarConditionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentSecondHandCarConditionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandCarConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandCarConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView itself, which bind's cast needs. Attaching then
    // calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_second_hand_car_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandCarConditionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FragmentSecondHandCarConditionItemBinding((TextView) rootView);
  }
}
