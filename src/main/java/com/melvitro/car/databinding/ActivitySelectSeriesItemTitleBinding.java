/*
 * Binds the activity_select_series_item_title layout, whose root is itself a TextView with no
 * children to look up. bind checks only that the root is non-null and then casts it, so
 * seriesItemTitle and getRoot return the same view.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public final class ActivitySelectSeriesItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView seriesItemTitle;

  private ActivitySelectSeriesItemTitleBinding(@NonNull TextView rootView,
      @NonNull TextView seriesItemTitle) {
    this.rootView = rootView;
    this.seriesItemTitle = seriesItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeriesItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeriesItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_series_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeriesItemTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only case rejected,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView seriesItemTitle = (TextView) rootView;

    return new ActivitySelectSeriesItemTitleBinding((TextView) rootView, seriesItemTitle);
  }
}
