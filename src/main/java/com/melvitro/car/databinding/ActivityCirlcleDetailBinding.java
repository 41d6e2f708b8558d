/*
 * Binds the activity_cirlcle_detail layout: a LinearLayout root with a required QuickRecyclerView
 * under the ID quick_recycler_view. inflate builds the tree and bind looks up that child, so
 * callers reach the list through the quickRecyclerView field and the root through getRoot.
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
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityCirlcleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private ActivityCirlcleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QuickRecyclerView quickRecyclerView) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirlcleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params, but never lets the inflater attach, so root is
   * the layout's own root; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityCirlcleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cirlcle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirlcleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      // The result is assigned through an unchecked cast, so a view of another class at this ID
      // throws ClassCastException instead of reaching the missing-ID branch.
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      return new ActivityCirlcleDetailBinding((LinearLayout) rootView, quickRecyclerView);
    }
    // Reached only when the single lookup returned null, so the message always carries the
    // resource name of quick_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
