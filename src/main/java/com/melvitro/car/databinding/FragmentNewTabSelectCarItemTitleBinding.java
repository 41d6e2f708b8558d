/*
 * Binds the select-car item title layout: a LinearLayout root that holds a top_bar TextView. bind
 * resolves that one child and returns a binding whose itemTitle field is the root itself, so
 * getRoot and itemTitle return the same object.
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

public final class FragmentNewTabSelectCarItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so changes made through itemTitle, such
   * as visibility or padding, apply to the whole item.
   */
  @NonNull
  public final LinearLayout itemTitle;

  @NonNull
  public final TextView topBar;

  private FragmentNewTabSelectCarItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTitle, @NonNull TextView topBar) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTabSelectCarItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTabSelectCarItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_tab_select_car_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTabSelectCarItemTitleBinding bind(@NonNull View rootView) {
    // The root layout itself is the item title view.
    LinearLayout itemTitle = (LinearLayout) rootView;

    // By this point the root has already been cast to LinearLayout, so a root of another type
    // fails before top_bar is checked. With only one required child there is no labeled block, and
    // a missing top_bar throws right below with its resource name.
    int id = R.id.top_bar;
    TextView topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentNewTabSelectCarItemTitleBinding((LinearLayout) rootView, itemTitle,
        topBar);
  }
}
