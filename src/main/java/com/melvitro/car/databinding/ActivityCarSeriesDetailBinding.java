/*
 * Binds layout activity_car_series_detail, whose root is itself an EmptyView holding a
 * QuickRecyclerView and three TextViews. bind casts the root first, then looks up
 * quick_recycler_view, txt_ask, txt_favorite and txt_share in that order; the first missing id
 * stops the lookups and is named in a NullPointerException. emptyView and getRoot return the same
 * object, so either reference can be used.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityCarSeriesDetailBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * Same instance as rootView, not a child: bind fills it from the root cast instead of an id
   * lookup.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtShare;

  private ActivityCarSeriesDetailBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView emptyView, @NonNull QuickRecyclerView quickRecyclerView,
      @NonNull TextView txtAsk, @NonNull TextView txtFavorite, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.quickRecyclerView = quickRecyclerView;
    this.txtAsk = txtAsk;
    this.txtFavorite = txtFavorite;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the EmptyView root, which bind casts; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSeriesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    EmptyView emptyView = (EmptyView) rootView;

    int id;
    // Lookups start only after the root cast above has succeeded, so a root that is not an
    // EmptyView fails with ClassCastException before any id is checked.
    missingId: {
      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      TextView txtAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // This second cast repeats the first and cannot fail once that one has passed.
      return new ActivityCarSeriesDetailBinding((EmptyView) rootView, emptyView, quickRecyclerView,
          txtAsk, txtFavorite, txtShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
