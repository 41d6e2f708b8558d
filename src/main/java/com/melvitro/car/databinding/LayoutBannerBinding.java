/*
 * Binds a banner layout: a FrameLayout root holding a ScrollControlViewPager and its
 * BannerIndicator. inflate reads the layout and passes the root to bind, which finds the indicator
 * first and then the pager, and throws with the first missing ID.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.hanyousoft.hylibrary.customview.banner.BannerIndicator;
import com.hanyousoft.hylibrary.customview.banner.ScrollControlViewPager;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final ScrollControlViewPager viewpager;

  private LayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull BannerIndicator indicator,
      @NonNull ScrollControlViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root and not the parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The indicator is checked before the viewpager, so when both are absent only R.id.indicator
    // appears in the message.
    missingId: {
      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ScrollControlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException on any other root type.
      return new LayoutBannerBinding((FrameLayout) rootView, indicator, viewpager);
    }
    // The message carries the qualified resource name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
