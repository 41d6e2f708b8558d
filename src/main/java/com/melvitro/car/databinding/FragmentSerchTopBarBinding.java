/*
 * Binds the fragment_serch_top_bar layout, a LinearLayout root holding a TextView at cancel, a
 * LinearLayout at home_top_search_bar and an EditText at txt_search_suggest. inflate builds the
 * tree and calls bind, which finds the three children in that order and builds the binding only if
 * all are present. FragmentSecondHandTopBarBinding uses the same ids home_top_search_bar and
 * txt_search_suggest, but there txt_search_suggest is bound as a plain TextView.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentSerchTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout homeTopSearchBar;

  @NonNull
  public final EditText txtSearchSuggest;

  private FragmentSerchTopBarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout homeTopSearchBar, @NonNull EditText txtSearchSuggest) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.homeTopSearchBar = homeTopSearchBar;
    this.txtSearchSuggest = txtSearchSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the LinearLayout root rather than parent. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_serch_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerchTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.home_top_search_bar;
      LinearLayout homeTopSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopSearchBar == null) {
        break missingId;
      }

      id = R.id.txt_search_suggest;
      // findChildViewById infers its return type from this assignment, so a txt_search_suggest
      // view that is not an EditText fails here with ClassCastException.
      EditText txtSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSuggest == null) {
        break missingId;
      }

      return new FragmentSerchTopBarBinding((LinearLayout) rootView, cancel, homeTopSearchBar,
          txtSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
