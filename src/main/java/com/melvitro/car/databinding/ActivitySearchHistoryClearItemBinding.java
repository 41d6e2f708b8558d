/*
 * Binds the activity_search_history_clear_item layout, whose only required child is one TextView.
 * Either inflate method creates the layout and passes its root to bind. bind looks up that
 * TextView and throws a NullPointerException naming its id if it is absent. Otherwise it wraps the
 * root, which must be a LinearLayout, together with the text view.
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

public final class ActivitySearchHistoryClearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHistorySearch;

  private ActivitySearchHistoryClearItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHistorySearch) {
    this.rootView = rootView;
    this.txtHistorySearch = txtHistorySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryClearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryClearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, and the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_history_clear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryClearItemBinding bind(@NonNull View rootView) {
    // Uses the same txt_history_search id as the plain history item layout, so each binding
    // resolves it within its own root.
    int id = R.id.txt_history_search;
    TextView txtHistorySearch = ViewBindings.findChildViewById(rootView, id);
    if (txtHistorySearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout; any other root type fails here.
    return new ActivitySearchHistoryClearItemBinding((LinearLayout) rootView, txtHistorySearch);
  }
}
