/*
 * Binds the zoom-image screen layout, whose root is a RelativeLayout, and exposes its back button,
 * page label, download button and ViewPagerFixed as final fields. Callers get an instance only
 * through inflate or bind. Both inflate overloads end in bind, which looks up every required child
 * before the private constructor runs, so a binding that was built never holds a missing view.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.ViewPagerFixed;

public final class ActivityZoomImageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityZoomImageShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView currentPage, @NonNull ImageView downloadBtn,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentPage = currentPage;
    this.downloadBtn = downloadBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching is
    // done separately, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_zoom_image_show, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException. The
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currentPage;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityZoomImageShowBinding((RelativeLayout) rootView, backBtn, currentPage,
          downloadBtn, viewpager);
    }
    // This is reached only by a break, and id then holds the first missing id. If both back_btn
    // and viewpager are absent, the message names back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
