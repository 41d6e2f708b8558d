/*
 * Binds five views of the fragment_main_recommend_list_item_1 layout under a LinearLayout root: a
 * ShapeableImageView, a FrameLayout image area, an ImageView video sign, and two TextViews for the
 * title and the video time. Callers inflate or bind once and then read the public final fields.
 * bind resolves every child before constructing, so a built binding never holds a missing view.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainRecommendListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideoTime;

  private FragmentMainRecommendListItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull FrameLayout imgArea,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtTitle,
      @NonNull TextView txtVideoTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgArea = imgArea;
    this.imgVideoSign = imgVideoSign;
    this.txtTitle = txtTitle;
    this.txtVideoTime = txtVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done separately so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run imageView, img_area, img_video_sign, txt_title, txt_video_time; if only
    // txt_video_time is absent, four lookups succeed and id ends on R.id.txt_video_time for the
    // message.
    missingId: {
      id = R.id.imageView;
      // findChildViewById returns a generic type, so a view of another class with this ID fails
      // with ClassCastException at this assignment rather than breaking out.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_time;
      TextView txtVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast happens last.
      return new FragmentMainRecommendListItem1Binding((LinearLayout) rootView, imageView, imgArea,
          imgVideoSign, txtTitle, txtVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
