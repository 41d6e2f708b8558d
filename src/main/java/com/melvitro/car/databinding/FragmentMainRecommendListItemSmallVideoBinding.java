/*
 * Inflates or wraps the small-video list item layout and exposes its LinearLayout root, the
 * txtMore label and the videoContainer QuickRecyclerView as typed fields. Both inflate overloads
 * end in bind, which looks up each required child by id and builds the binding only when every one
 * is found; otherwise it throws, naming the first id it could not find.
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
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentMainRecommendListItemSmallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final QuickRecyclerView videoContainer;

  /**
   * Private, so bind is the only way to create an instance, and every field was already found
   * before the object exists.
   */
  private FragmentMainRecommendListItemSmallVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMore, @NonNull QuickRecyclerView videoContainer) {
    this.rootView = rootView;
    this.txtMore = txtMore;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater use the parent's layout params
    // without adding the view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the error code below with id still holding the failed
    // lookup, so a layout missing video_container reports that name, not txt_more.
    missingId: {
      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.video_container;
      QuickRecyclerView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMainRecommendListItemSmallVideoBinding((LinearLayout) rootView, txtMore,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
