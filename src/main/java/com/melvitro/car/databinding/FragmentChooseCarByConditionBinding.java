/*
 * Gives typed access to the views of the fragment_choose_car_by_condition layout: a result button,
 * a brand text, an empty view and six FlexboxLayout containers. inflate creates the layout and
 * passes its root to bind, which looks up all nine views in a fixed order and passes them to the
 * private constructor. A returned instance therefore has every public field set; if any view is
 * missing, bind throws and no instance is made.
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
import com.melvitro.car.components.EmptyView;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentChooseCarByConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTotalResult;

  @NonNull
  public final FlexboxLayout chassisContainer;

  @NonNull
  public final FlexboxLayout displacementContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FlexboxLayout gearboxContainer;

  @NonNull
  public final FlexboxLayout levelContainer;

  @NonNull
  public final FlexboxLayout localityContainer;

  @NonNull
  public final FlexboxLayout priceContainer;

  @NonNull
  public final TextView txtChooseBrand;

  private FragmentChooseCarByConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTotalResult, @NonNull FlexboxLayout chassisContainer,
      @NonNull FlexboxLayout displacementContainer, @NonNull EmptyView emptyView,
      @NonNull FlexboxLayout gearboxContainer, @NonNull FlexboxLayout levelContainer,
      @NonNull FlexboxLayout localityContainer, @NonNull FlexboxLayout priceContainer,
      @NonNull TextView txtChooseBrand) {
    this.rootView = rootView;
    this.btnTotalResult = btnTotalResult;
    this.chassisContainer = chassisContainer;
    this.displacementContainer = displacementContainer;
    this.emptyView = emptyView;
    this.gearboxContainer = gearboxContainer;
    this.levelContainer = levelContainer;
    this.localityContainer = localityContainer;
    this.priceContainer = priceContainer;
    this.txtChooseBrand = txtChooseBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarByConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarByConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters apply, yet attachToRoot is false. With true the
    // inflater returns the parent, and bind would then receive the parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_choose_car_by_condition, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarByConditionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it still names the view that was not found, which
    // the message after the block reports.
    int id;
    // Only the first missing ID is reported, because the block is left at the first null. For
    // example, if btn_total_result and chassis_container are found but displacement_container is
    // not, the break happens with id set to R.id.displacement_container and the remaining six are
    // never looked up.
    missingId: {
      id = R.id.btn_total_result;
      TextView btnTotalResult = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalResult == null) {
        break missingId;
      }

      id = R.id.chassis_container;
      FlexboxLayout chassisContainer = ViewBindings.findChildViewById(rootView, id);
      if (chassisContainer == null) {
        break missingId;
      }

      id = R.id.displacement_container;
      FlexboxLayout displacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (displacementContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gearbox_container;
      FlexboxLayout gearboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (gearboxContainer == null) {
        break missingId;
      }

      id = R.id.level_container;
      FlexboxLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.locality_container;
      FlexboxLayout localityContainer = ViewBindings.findChildViewById(rootView, id);
      if (localityContainer == null) {
        break missingId;
      }

      id = R.id.price_container;
      FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.txt_choose_brand;
      TextView txtChooseBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseBrand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all nine
      // children were found.
      return new FragmentChooseCarByConditionBinding((LinearLayout) rootView, btnTotalResult,
          chassisContainer, displacementContainer, emptyView, gearboxContainer, levelContainer,
          localityContainer, priceContainer, txtChooseBrand);
    }
    // Converts the numeric ID to its full resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
