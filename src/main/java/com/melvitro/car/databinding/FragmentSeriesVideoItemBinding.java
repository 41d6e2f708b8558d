/*
 * Wraps an inflated fragment_series_video_item layout: a LinearLayout root with two ImageViews, a
 * FrameLayout and four TextViews exposed as final fields. bind resolves all seven children in a
 * fixed order. It either returns a binding holding every one of them or throws a
 * NullPointerException naming the first missing ID. Both inflate overloads pass their inflated
 * root to bind.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentSeriesVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtReadTimes;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private FragmentSeriesVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout imgArea, @NonNull ImageView imgVideoSign,
      @NonNull TextView txtReadTimes, @NonNull TextView txtSource, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgArea = imgArea;
    this.imgVideoSign = imgVideoSign;
    this.txtReadTimes = txtReadTimes;
    this.txtSource = txtSource;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, so if several views are absent the message names the
    // earliest one. For instance, missing img_area and txt_title reports img_area.
    missingId: {
      id = R.id.imageView;
      // The result is assigned without an explicit cast. A view found under this ID with an
      // incompatible class therefore fails with ClassCastException on this assignment rather than
      // yielding null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_area;
      FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_video_sign;
      ImageView imgVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.txt_read_times;
      TextView txtReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTimes == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSeriesVideoItemBinding((LinearLayout) rootView, imageView, imgArea,
          imgVideoSign, txtReadTimes, txtSource, txtTime, txtTitle);
    }
    // Reached only through a break, so id is always the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
