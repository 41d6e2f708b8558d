/*
 * Binds the activity_all_media_list layout, whose one required child is a QuickRecyclerView, to an
 * object rooted at a LinearLayout. inflate builds the tree and hands it to bind, which returns the
 * wrapper or throws when the recycler view cannot be found.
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

public final class ActivityAllMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private ActivityAllMediaListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAllMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true, so
   * passing a null parent with true fails at addView.
   */
  @NonNull
  public static ActivityAllMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMediaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Unlike the bindings that look up several views, id is assigned only on the failure path,
      // because there is just one lookup to report.
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, R.id.quick_recycler_view);
      if (quickRecyclerView == null) {
        id = R.id.quick_recycler_view;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityAllMediaListBinding((LinearLayout) rootView, quickRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
