/*
 * Binds the widget_bottom_navigation_bar_item layout, rooted in a RelativeLayout, to four
 * references: an ImageView, a FrameLayout, a TextView and a plain View. inflate builds the tree,
 * and bind resolves the references in that order before the private constructor runs, so each
 * field is non-null for the binding's life. Each inflation yields its own tree and binding, so
 * several items never share view references.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class WidgetBottomNavigationBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up separately from navigationItemIconFl; the search matches ids anywhere below the
   * root, so how the two are nested does not matter to bind.
   */
  @NonNull
  public final ImageView navigationItemIcon;

  @NonNull
  public final FrameLayout navigationItemIconFl;

  @NonNull
  public final TextView navigationItemName;

  /**
   * Plain View, so any view type under red_point passes bind.
   */
  @NonNull
  public final View redPoint;

  private WidgetBottomNavigationBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationItemIcon, @NonNull FrameLayout navigationItemIconFl,
      @NonNull TextView navigationItemName, @NonNull View redPoint) {
    this.rootView = rootView;
    this.navigationItemIcon = navigationItemIcon;
    this.navigationItemIconFl = navigationItemIconFl;
    this.navigationItemName = navigationItemName;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout root as the returned view; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.widget_bottom_navigation_bar_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks navigation_item_icon, navigation_item_icon_fl, navigation_item_name and red_point in
   * turn, and names the first missing one in a NullPointerException. The root must be a
   * RelativeLayout, or the cast fails.
   */
  @NonNull
  public static WidgetBottomNavigationBarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.navigation_item_icon;
      ImageView navigationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemIcon == null) {
        break missingId;
      }

      id = R.id.navigation_item_icon_fl;
      FrameLayout navigationItemIconFl = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemIconFl == null) {
        break missingId;
      }

      id = R.id.navigation_item_name;
      TextView navigationItemName = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemName == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      return new WidgetBottomNavigationBarItemBinding((RelativeLayout) rootView,
          navigationItemIcon, navigationItemIconFl, navigationItemName, redPoint);
    }
    // id is the one whose lookup failed, so the message points at that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
