/*
 * Binds the dialog_navigation layout: a LinearLayout root with three text views, cancel, gaodeMap
 * and localMap. bind looks them up in that order and either returns a holder with all three or
 * throws naming the first missing id, so no field of a returned binding is null.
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

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gaodeMap;

  @NonNull
  public final TextView localMap;

  private DialogNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView gaodeMap, @NonNull TextView localMap) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gaodeMap = gaodeMap;
    this.localMap = localMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so this overload never calls addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    // Each step sets id before its lookup, so the break leaves the failing id behind. If localMap
    // alone is absent, the other two lookups succeed and the message names local_map.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gaode_map;
      TextView gaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMap == null) {
        break missingId;
      }

      id = R.id.local_map;
      TextView localMap = ViewBindings.findChildViewById(rootView, id);
      if (localMap == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root is another class fails here with
      // ClassCastException after all the lookups have succeeded.
      return new DialogNavigationBinding((LinearLayout) rootView, cancel, gaodeMap, localMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
