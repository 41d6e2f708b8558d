/*
 * Binds the fragment_tab_select_car_item_checkable layout, a LinearLayout row with a divider, a
 * brand image, a check-mark image and a brand label. Both inflate overloads end in bind, which
 * looks up the four children in that order. bind throws a NullPointerException naming the first
 * missing one, and otherwise returns an immutable binding.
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

public final class FragmentTabSelectCarItemCheckableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCarBrand;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView txtCarBrand;

  private FragmentTabSelectCarItemCheckableBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView imgCarBrand, @NonNull ImageView imgChecked,
      @NonNull TextView txtCarBrand) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCarBrand = imgCarBrand;
    this.imgChecked = imgChecked;
    this.txtCarBrand = txtCarBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSelectCarItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSelectCarItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done below with addView so that bind
    // gets the row root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_select_car_item_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSelectCarItemCheckableBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the ID being searched for, and the code after this block turns it
    // into a resource name for the exception message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_car_brand;
      ImageView imgCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgCarBrand == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.txt_car_brand;
      TextView txtCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtCarBrand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTabSelectCarItemCheckableBinding((LinearLayout) rootView, divider,
          imgCarBrand, imgChecked, txtCarBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
