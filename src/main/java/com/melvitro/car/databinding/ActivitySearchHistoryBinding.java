/*
 * Binds the activity_search_history layout. It looks up one required child container by id, and
 * uses the root LinearLayout itself for the second field. The inflate methods create the layout
 * and pass its root to bind. Because there is only one lookup, bind throws right away when that
 * child is absent, so no labeled block is needed.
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

public final class ActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistoryContainer;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout llSearchHistory;

  private ActivitySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryContainer, @NonNull LinearLayout llSearchHistory) {
    this.rootView = rootView;
    this.llHistoryContainer = llHistoryContainer;
    this.llSearchHistory = llSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment; if requested, the parent adds the root afterwards.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // The only lookup; a missing container throws at once with its resource name.
    int id = R.id.ll_history_container;
    LinearLayout llHistoryContainer = ViewBindings.findChildViewById(rootView, id);
    if (llHistoryContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the search history view.
    LinearLayout llSearchHistory = (LinearLayout) rootView;

    // The root is passed twice, as the binding's root and as the llSearchHistory field.
    return new ActivitySearchHistoryBinding(llSearchHistory, llHistoryContainer,
        llSearchHistory);
  }
}
