/*
 * Wraps the location bar of a circle list item, a LinearLayout root that also serves as the
 * locationBar field, together with the TextView that shows the location. inflate reads the layout
 * and passes its root to bind, which checks for txt_location and builds the holder.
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

/**
 * 用于显示发帖用户的位置信息
 */
public final class FragmentCircleListItemLocationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout locationBar;

  /**
   * 用于显示位置信息
   */
  @NonNull
  public final TextView txtLocation;

  private FragmentCircleListItemLocationBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationBar, @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.locationBar = locationBar;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemLocationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleListItemLocationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards, so bind gets this
    // layout's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_circle_list_item_location_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemLocationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // locationBar is the root itself, cast rather than looked up, so it and getRoot refer to the
      // same view. Only txtLocation can be missing.
      LinearLayout locationBar = (LinearLayout) rootView;

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      return new FragmentCircleListItemLocationBarBinding((LinearLayout) rootView, locationBar,
          txtLocation);
    }
    // Reached only when txt_location is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
