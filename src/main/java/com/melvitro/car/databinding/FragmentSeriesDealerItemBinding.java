/*
 * Wraps an inflated fragment_series_dealer_item layout, a LinearLayout root holding four TextViews
 * exposed as final fields. bind looks each one up under the root in a fixed order and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID. The inflate overloads inflate the layout and delegate to
 * bind.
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

public final class FragmentSeriesDealerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAskPrice;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtDealerAddress;

  @NonNull
  public final TextView txtDealerName;

  private FragmentSeriesDealerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAskPrice, @NonNull TextView txtCall, @NonNull TextView txtDealerAddress,
      @NonNull TextView txtDealerName) {
    this.rootView = rootView;
    this.txtAskPrice = txtAskPrice;
    this.txtCall = txtCall;
    this.txtDealerAddress = txtDealerAddress;
    this.txtDealerName = txtDealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDealerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_dealer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDealerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block knows which view was missing. Example: if txt_call is
    // absent, id equals R.id.txt_call and the later lookups never run.
    missingId: {
      id = R.id.txt_ask_price;
      TextView txtAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAskPrice == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_dealer_address;
      TextView txtDealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerAddress == null) {
        break missingId;
      }

      id = R.id.txt_dealer_name;
      TextView txtDealerName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSeriesDealerItemBinding((LinearLayout) rootView, txtAskPrice, txtCall,
          txtDealerAddress, txtDealerName);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
