/*
 * Binds the fragment_main_recommend_list_item_2 layout: three ShapeableImageViews img1 to img3 and
 * a title TextView under a LinearLayout root. Each inflate overload creates the tree and hands it
 * to bind. bind resolves the four children by ID and either constructs the binding or throws with
 * the resource name of the first one not found.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainRecommendListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final TextView txtTitle;

  private FragmentMainRecommendListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument form reaches here with a null parent and false; passing true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Images are checked in numeric order before the title; if img2 is missing the block exits at
    // the second check, id holds R.id.img2, and img3 and txt_title are never searched.
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; only the root cast
      // remains and can still throw ClassCastException.
      return new FragmentMainRecommendListItem2Binding((LinearLayout) rootView, img1, img2, img3,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
