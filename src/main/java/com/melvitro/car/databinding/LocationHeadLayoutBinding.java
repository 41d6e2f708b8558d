/*
 * Binds a header layout with a LinearLayout root holding an EditText, a TextView and two nested
 * LinearLayouts. inflate reads the layout and passes its root to bind, which looks up the four
 * children in order and throws, naming the first one it cannot find.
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

public final class LocationHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout homeTopSearchBar;

  @NonNull
  public final LinearLayout noPlace;

  @NonNull
  public final EditText txtSearchSuggest;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LocationHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout homeTopSearchBar, @NonNull LinearLayout noPlace,
      @NonNull EditText txtSearchSuggest) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.homeTopSearchBar = homeTopSearchBar;
    this.noPlace = noPlace;
    this.txtSearchSuggest = txtSearchSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the returned view is this layout's root; attaching happens below.
    View root = inflater.inflate(R.layout.location_head_layout, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The order is cancel, home_top_search_bar, no_place, txt_search_suggest. For example, if
    // no_place is absent, id stays at R.id.no_place and txt_search_suggest is never checked.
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

      id = R.id.no_place;
      LinearLayout noPlace = ViewBindings.findChildViewById(rootView, id);
      if (noPlace == null) {
        break missingId;
      }

      id = R.id.txt_search_suggest;
      EditText txtSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSuggest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LocationHeadLayoutBinding((LinearLayout) rootView, cancel, homeTopSearchBar,
          noPlace, txtSearchSuggest);
    }
    // The qualified resource name from getResourceName goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
