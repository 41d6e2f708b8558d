/*
 * Binds the activity_post_detail_thread_2_item layout: a LinearLayout root with a title TextView,
 * a FrameLayout and a JzvdStdVideoItem player view. inflate creates the tree and passes it to
 * bind, which resolves itemTitle, videoRl and videoplayer in that order. Success yields a binding
 * with all three fields set. Any absent view ends in a NullPointerException naming it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.ui.display.tiktok.JzvdStdVideoItem;

public final class ActivityPostDetailThread2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final FrameLayout videoRl;

  @NonNull
  public final JzvdStdVideoItem videoplayer;

  private ActivityPostDetailThread2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitle, @NonNull FrameLayout videoRl,
      @NonNull JzvdStdVideoItem videoplayer) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.videoRl = videoRl;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is done once, below, and only when asked. A null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_post_detail_thread_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.videoRl;
      FrameLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      // Assigning the result to JzvdStdVideoItem casts it, so a view of another class with this ID
      // throws ClassCastException.
      id = R.id.videoplayer;
      JzvdStdVideoItem videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      return new ActivityPostDetailThread2ItemBinding((LinearLayout) rootView, itemTitle, videoRl,
          videoplayer);
    }
    // id holds the first ID that was not found, e.g. R.id.videoRl if only the title resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
