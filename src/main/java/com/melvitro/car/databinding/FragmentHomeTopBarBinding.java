/*
 * Holds typed references to the fragment_home_top_bar layout's add button, search bar container
 * and suggestion text. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order. It then either builds the binding or throws naming the first absent ID, and it casts the
 * root, so the root must be a LinearLayout.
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

public final class FragmentHomeTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout homeTopSearchBar;

  @NonNull
  public final TextView txtSearchSuggest;

  private FragmentHomeTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull LinearLayout homeTopSearchBar, @NonNull TextView txtSearchSuggest) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.homeTopSearchBar = homeTopSearchBar;
    this.txtSearchSuggest = txtSearchSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets parent supply layout params while inflate still returns the
    // layout's own root; with true it would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_home_top_bar, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if btn_add is found but home_top_search_bar is not, id still holds
    // R.id.home_top_search_bar for the message, and txt_search_suggest is never searched.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.home_top_search_bar;
      LinearLayout homeTopSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopSearchBar == null) {
        break missingId;
      }

      id = R.id.txt_search_suggest;
      TextView txtSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSuggest == null) {
        break missingId;
      }

      return new FragmentHomeTopBarBinding((LinearLayout) rootView, btnAdd, homeTopSearchBar,
          txtSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
