/*
 * Binds fragment_tab_select_car_item_title, whose root is itself the TextView, so bind does no
 * child lookup. The only failures are a null root and a root that is not a TextView.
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

public final class FragmentTabSelectCarItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTitle;

  private FragmentTabSelectCarItemTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSelectCarItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the TextView itself comes back and reaches bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarItemTitleBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail first, so a null root is caught here and gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not lookup: throws ClassCastException if the root is not a TextView.
    TextView itemTitle = (TextView) rootView;

    return new FragmentTabSelectCarItemTitleBinding((TextView) rootView, itemTitle);
  }
}
