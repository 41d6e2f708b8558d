/*
 * Binds the fragment_recommend_news_banner_item layout: a FrameLayout root holding a
 * ShapeableImageView found by id img_banner. inflate builds the view tree and hands it to bind.
 * bind looks up the image, casts the root and stores both, or throws before any binding exists if
 * the lookup fails.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentRecommendNewsBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  private FragmentRecommendNewsBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendNewsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself, which bind casts. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_news_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_banner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        // Leaves the labeled block, skipping the constructor and landing in the error path with id
        // still set to img_banner.
        break missingId;
      }

      return new FragmentRecommendNewsBannerItemBinding((FrameLayout) rootView, imgBanner);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/img_banner,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
