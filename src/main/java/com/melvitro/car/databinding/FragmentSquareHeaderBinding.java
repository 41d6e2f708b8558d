/*
 * Wraps an inflated fragment_square_header layout: a LinearLayout root with a RecyclerView and a
 * TextView below it. bind checks for headRecyclerView first and moreClub second, and returns a
 * binding only if both exist. Otherwise it throws a NullPointerException with the resource name of
 * the first missing one.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentSquareHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final TextView moreClub;

  private FragmentSquareHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView headRecyclerView,
      @NonNull TextView moreClub) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
    this.moreClub = moreClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root rather than the parent.
    // Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_square_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if moreClub is absent but headRecyclerView exists, id is left at R.id.moreClub when
    // the break fires, and that is the name reported.
    missingId: {
      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreClub;
      TextView moreClub = ViewBindings.findChildViewById(rootView, id);
      if (moreClub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSquareHeaderBinding((LinearLayout) rootView,
          headRecyclerView, moreClub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
