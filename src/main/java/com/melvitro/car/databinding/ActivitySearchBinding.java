/*
 * Gives typed field access to the views of the activity_search layout, including one included
 * search bar that is exposed as its own nested binding. The inflate methods create the layout and
 * pass its root to bind. bind looks up each required child in a fixed order: the search bar
 * include first, then the two FlexboxLayout containers, their LinearLayout sections, the
 * clear-history image and the no-history text. The first lookup that returns null stops binding
 * with a NullPointerException naming that id. Otherwise the private constructor stores all seven
 * references.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSearchBarBinding commonSearch;

  @NonNull
  public final FlexboxLayout historyContainer;

  @NonNull
  public final LinearLayout historySearch;

  @NonNull
  public final LinearLayout hotSearch;

  @NonNull
  public final FlexboxLayout hotSearchContainer;

  @NonNull
  public final ImageView imgClearHistory;

  @NonNull
  public final TextView noHistory;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchBarBinding commonSearch, @NonNull FlexboxLayout historyContainer,
      @NonNull LinearLayout historySearch, @NonNull LinearLayout hotSearch,
      @NonNull FlexboxLayout hotSearchContainer, @NonNull ImageView imgClearHistory,
      @NonNull TextView noHistory) {
    this.rootView = rootView;
    this.commonSearch = commonSearch;
    this.historyContainer = historyContainer;
    this.historySearch = historySearch;
    this.hotSearch = hotSearch;
    this.hotSearchContainer = hotSearchContainer;
    this.imgClearHistory = imgClearHistory;
    this.noHistory = noHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the third argument false means attachment happens
    // solely through the addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break here sends control past the return to the name
    // lookup with id set to the failed view.
    missingId: {
      id = R.id.common_search;
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // The search bar include is looked up as a plain View and bound by the nested binding, which
      // resolves the children inside it.
      CommonSearchBarBinding binding_commonSearch = CommonSearchBarBinding.bind(commonSearch);

      id = R.id.history_container;
      FlexboxLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_search;
      LinearLayout historySearch = ViewBindings.findChildViewById(rootView, id);
      if (historySearch == null) {
        break missingId;
      }

      id = R.id.hot_search;
      LinearLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_search_container;
      FlexboxLayout hotSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchContainer == null) {
        break missingId;
      }

      id = R.id.img_clear_history;
      ImageView imgClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgClearHistory == null) {
        break missingId;
      }

      id = R.id.no_history;
      TextView noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      // Every reference passed here was checked for null above, so the instance has no missing
      // views.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_commonSearch,
          historyContainer, historySearch, hotSearch, hotSearchContainer, imgClearHistory,
          noHistory);
    }
    // getResourceName converts the stored numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
