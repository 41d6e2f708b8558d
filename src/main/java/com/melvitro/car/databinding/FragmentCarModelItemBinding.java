/*
 * Holds the fragment_car_model_item layout: a LinearLayout root with a ConstraintLayout content
 * area and four text views for an ask label, guide price, guide price unit and model. bind
 * resolves the five children by id in a fixed order, and any gap stops it with an exception.
 * getRoot returns the outer LinearLayout, while content is the inner ConstraintLayout found by id.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentCarModelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container looked up by id, separate from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtGuidePrice;

  @NonNull
  public final TextView txtGuidePriceUnit;

  @NonNull
  public final TextView txtModel;

  private FragmentCarModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView txtAsk,
      @NonNull TextView txtGuidePrice, @NonNull TextView txtGuidePriceUnit,
      @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.content = content;
    this.txtAsk = txtAsk;
    this.txtGuidePrice = txtGuidePrice;
    this.txtGuidePriceUnit = txtGuidePriceUnit;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps bind working on the layout root; addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go content, txt_ask, txt_guide_price, txt_guide_price_unit, txt_model. id is set
    // just before each one, so the break leaves it at the first missing view. For example, with
    // the price present but its unit absent, the exception names txt_guide_price_unit and
    // txt_model is never checked.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      TextView txtAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txt_guide_price;
      TextView txtGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidePrice == null) {
        break missingId;
      }

      id = R.id.txt_guide_price_unit;
      TextView txtGuidePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidePriceUnit == null) {
        break missingId;
      }

      id = R.id.txt_model;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast, matching getRoot's return type.
      return new FragmentCarModelItemBinding((LinearLayout) rootView, content, txtAsk,
          txtGuidePrice, txtGuidePriceUnit, txtModel);
    }
    // getResourceName turns the numeric id into its readable name, so the message points at the
    // view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
