/*
 * Binds the dialog_tab_more_menu layout, whose LinearLayout root holds one LinearLayout,
 * item_container. With a single child, bind checks it directly instead of using the labelled-block
 * pattern, but it fails the same way, with a NullPointerException naming the missing id.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class DialogTabMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private DialogTabMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tab_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabMoreMenuBinding bind(@NonNull View rootView) {
    // The view must be a LinearLayout. Another class with this id fails with ClassCastException at
    // this assignment.
    LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, R.id.item_container);
    if (itemContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so the layout's top element must be that class.
    return new DialogTabMoreMenuBinding((LinearLayout) rootView, itemContainer);
  }
}
