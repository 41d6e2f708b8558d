/*
 * Holds ready references to the four views of the fragment_user_list_item_big layout: the
 * LinearLayout root, the img_area frame, the img_cover image and the txt_title text. inflate
 * builds the tree and passes it to bind, which checks the three children by id and then either
 * builds the instance through the private constructor or throws.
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

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentUserListItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtTitle;

  private FragmentUserListItemBigBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root comes back and not parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_list_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListItemBigBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so reaching the lines after it means some
    // lookup found nothing.
    missingId: {
      id = R.id.img_area;
      FrameLayout imgArea = (FrameLayout) rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = (ShapeableImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentUserListItemBigBinding((LinearLayout) rootView, imgArea, imgCover,
          txtTitle);
    }
    // id still holds the last id tried; for instance, a missing txt_title with the other two views
    // present gives a message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
