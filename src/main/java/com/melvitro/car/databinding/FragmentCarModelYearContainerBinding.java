/*
 * Holds the fragment_car_model_year_container layout: a ScrollView root wrapping one LinearLayout.
 * The LinearLayout is exposed as llYearContainer so callers can add child rows into the scrolling
 * area. bind must find that container before the holder is built.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentCarModelYearContainerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ScrollView hosts a single direct child, so year entries go into this container rather than
   * into the root.
   */
  @NonNull
  public final LinearLayout llYearContainer;

  private FragmentCarModelYearContainerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llYearContainer) {
    this.rootView = rootView;
    this.llYearContainer = llYearContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelYearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelYearContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching with addView follows when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_car_model_year_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelYearContainerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means ll_year_container is missing, and the
    // message names it.
    missingId: {
      id = R.id.ll_year_container;
      LinearLayout llYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYearContainer == null) {
        break missingId;
      }

      // The cast needs a ScrollView root, matching getRoot.
      return new FragmentCarModelYearContainerBinding((ScrollView) rootView, llYearContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
