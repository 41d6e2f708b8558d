/*
 * Wraps the fragment_choose_car_by_condition_price_item layout, whose root is itself a TextView,
 * so the binding exposes no child fields and getRoot() is the only access. bind does no child
 * lookups and only checks and casts the root.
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

public final class FragmentChooseCarByConditionPriceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentChooseCarByConditionPriceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarByConditionPriceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarByConditionPriceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_car_by_condition_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarByConditionPriceItemBinding bind(@NonNull View rootView) {
    // Explicit null check even though the parameter is marked @NonNull, so a null root fails with
    // the message rootView instead of producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any view other than a TextView.
    return new FragmentChooseCarByConditionPriceItemBinding((TextView) rootView);
  }
}
