/*
 * Binds the search bar layout: a RelativeLayout root holding an EditText, a LinearLayout cover and
 * a cancel TextView. searchBar is not looked up. bind takes the root itself, so searchBar and
 * getRoot() are the same object. inflate always routes through bind, which builds the binding only
 * after the three children are found.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class CommonSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * This is the same object as rootView, taken from the root by bind rather than searched for.
   */
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final LinearLayout searchEditCover;

  @NonNull
  public final TextView txtCancel;

  private CommonSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull RelativeLayout searchBar, @NonNull LinearLayout searchEditCover,
      @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.searchBar = searchBar;
    this.searchEditCover = searchEditCover;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, bind receives the layout root, not the parent.
    return bind(root);
  }

  @NonNull
  public static CommonSearchBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly. Because this
      // follows the edit_search lookup, a missing edit_search is reported before a root of the
      // wrong type would throw ClassCastException.
      RelativeLayout searchBar = (RelativeLayout) rootView;

      id = R.id.search_edit_cover;
      LinearLayout searchEditCover = ViewBindings.findChildViewById(rootView, id);
      if (searchEditCover == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The root is passed both as rootView and as searchBar.
      return new CommonSearchBarBinding((RelativeLayout) rootView, editSearch, searchBar,
          searchEditCover, txtCancel);
    }
    // After a break, id holds the first of edit_search, search_edit_cover or txt_cancel that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
