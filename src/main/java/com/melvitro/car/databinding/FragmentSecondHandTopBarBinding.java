/*
 * Binds the fragment_second_hand_top_bar layout, a LinearLayout root with an ImageView at btn_add,
 * a nested LinearLayout at home_top_search_bar and a TextView at txt_search_suggest.
 * FragmentSecondHandCarBinding.bind calls bind on the included view of its layout, so this class
 * is used both through inflate and as a nested binding. Lookups run in a fixed order, and the
 * first missing one is reported.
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

public final class FragmentSecondHandTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout homeTopSearchBar;

  @NonNull
  public final TextView txtSearchSuggest;

  private FragmentSecondHandTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdd, @NonNull LinearLayout homeTopSearchBar,
      @NonNull TextView txtSearchSuggest) {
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
  public static FragmentSecondHandTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached root is returned so bind casts the LinearLayout itself. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_second_hand_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.home_top_search_bar;
      LinearLayout homeTopSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopSearchBar == null) {
        // Breaking here leaves id as home_top_search_bar for the message, and txt_search_suggest
        // goes unchecked.
        break missingId;
      }

      id = R.id.txt_search_suggest;
      TextView txtSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSuggest == null) {
        break missingId;
      }

      // When bound as an include, rootView is the view found by the outer layout's include id, so
      // that view must itself be a LinearLayout for this cast.
      return new FragmentSecondHandTopBarBinding((LinearLayout) rootView, btnAdd, homeTopSearchBar,
          txtSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
