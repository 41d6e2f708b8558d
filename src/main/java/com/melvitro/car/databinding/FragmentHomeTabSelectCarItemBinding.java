/*
 * Binds one item of the home tab car selection list: a LinearLayout holding a divider View, a
 * brand ImageView and a brand TextView. inflate reads the item layout and calls bind, which
 * requires all three children and returns a holder. The holder's fields then give direct access to
 * each view when the item is filled in.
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

public final class FragmentHomeTabSelectCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCarBrand;

  @NonNull
  public final TextView txtCarBrand;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentHomeTabSelectCarItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView imgCarBrand, @NonNull TextView txtCarBrand) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCarBrand = imgCarBrand;
    this.txtCarBrand = txtCarBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabSelectCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabSelectCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step so bind always receives
    // the item root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_tab_select_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabSelectCarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the first missing id. For example, if
    // img_car_brand is absent, divider is found, txt_car_brand is never searched, and the message
    // names img_car_brand.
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

      id = R.id.txt_car_brand;
      TextView txtCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtCarBrand == null) {
        break missingId;
      }

      // The cast assumes the item root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentHomeTabSelectCarItemBinding((LinearLayout) rootView, divider, imgCarBrand,
          txtCarBrand);
    }
    // Converts the missing id into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
