/*
 * Binds layout activity_car_series_detail_car_type: a LinearLayout root holding two LinearLayout
 * containers and two TextViews, found by car_types_container, dealers_container, txt_car_types and
 * txt_dealers. inflate builds the tree and passes its root to bind, which checks the four ids in
 * that order. It either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it failed to find.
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

public final class ActivityCarSeriesDetailCarTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carTypesContainer;

  @NonNull
  public final LinearLayout dealersContainer;

  @NonNull
  public final TextView txtCarTypes;

  @NonNull
  public final TextView txtDealers;

  /**
   * Parameters take the two LinearLayouts, then the two TextViews, in the order bind finds them;
   * swapping the two of one type would compile but bind the wrong views.
   */
  private ActivityCarSeriesDetailCarTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carTypesContainer, @NonNull LinearLayout dealersContainer,
      @NonNull TextView txtCarTypes, @NonNull TextView txtDealers) {
    this.rootView = rootView;
    this.carTypesContainer = carTypesContainer;
    this.dealersContainer = dealersContainer;
    this.txtCarTypes = txtCarTypes;
    this.txtDealers = txtDealers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSeriesDetailCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSeriesDetailCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_car_series_detail_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSeriesDetailCarTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The containers are checked before the text views, so a tree lacking both dealers_container
    // and txt_dealers reports dealers_container.
    missingId: {
      id = R.id.car_types_container;
      LinearLayout carTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypesContainer == null) {
        break missingId;
      }

      id = R.id.dealers_container;
      LinearLayout dealersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealersContainer == null) {
        break missingId;
      }

      id = R.id.txt_car_types;
      TextView txtCarTypes = ViewBindings.findChildViewById(rootView, id);
      if (txtCarTypes == null) {
        break missingId;
      }

      id = R.id.txt_dealers;
      TextView txtDealers = ViewBindings.findChildViewById(rootView, id);
      if (txtDealers == null) {
        break missingId;
      }

      // All four children exist by now; only the LinearLayout cast of the root can still fail,
      // with ClassCastException.
      return new ActivityCarSeriesDetailCarTypeBinding((LinearLayout) rootView, carTypesContainer,
          dealersContainer, txtCarTypes, txtDealers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
