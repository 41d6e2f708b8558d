/*
 * Holds the fragment_car_model_year_item layout, whose root is itself a TextView with no children.
 * inflate builds it, bind wraps it, and getRoot returns the TextView for setting text directly.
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

public final class FragmentCarModelYearItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentCarModelYearItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextView itself, which the cast in bind needs;
    // attaching is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_car_model_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelYearItemBinding bind(@NonNull View rootView) {
    // This is the only check in bind. A null root fails here with a message naming rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises ClassCastException.
    return new FragmentCarModelYearItemBinding((TextView) rootView);
  }
}
