/*
 * Wraps fragment_tab_select_car_price_item, whose root is a single TextView that is exposed only
 * through getRoot. Both inflate overloads end in bind, which just checks the root and casts it.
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

public final class FragmentTabSelectCarPriceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentTabSelectCarPriceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSelectCarPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the TextView root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarPriceItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new FragmentTabSelectCarPriceItemBinding((TextView) rootView);
  }
}
