/*
 * Holds ready references to the views of the fragment_user_list_item_three layout: three numbered
 * sets of ShapeableImageView, FrameLayout and ImageView, plus txt_title. inflate creates the tree
 * and calls bind, which looks up the ten child views by id in a fixed order and passes them to the
 * private constructor, or throws naming the first one missing. The fields are final and set once
 * per inflated tree.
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

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentUserListItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final FrameLayout imgFl1;

  @NonNull
  public final FrameLayout imgFl2;

  @NonNull
  public final FrameLayout imgFl3;

  @NonNull
  public final ImageView imgVideoSign1;

  @NonNull
  public final ImageView imgVideoSign2;

  @NonNull
  public final ImageView imgVideoSign3;

  @NonNull
  public final TextView txtTitle;

  /**
   * img1 to img3, imgFl1 to imgFl3 and imgVideoSign1 to imgVideoSign3 each share a type, so
   * swapping two of them in the call at the end of bind would compile yet bind fields to the wrong
   * views.
   */
  private FragmentUserListItemThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull FrameLayout imgFl1, @NonNull FrameLayout imgFl2,
      @NonNull FrameLayout imgFl3, @NonNull ImageView imgVideoSign1,
      @NonNull ImageView imgVideoSign2, @NonNull ImageView imgVideoSign3,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgFl1 = imgFl1;
    this.imgFl2 = imgFl2;
    this.imgFl3 = imgFl3;
    this.imgVideoSign1 = imgVideoSign1;
    this.imgVideoSign2 = imgVideoSign2;
    this.imgVideoSign3 = imgVideoSign3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root's layout_ attributes are dropped, since no container
    // exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets this layout's root; parent, if given, still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_user_list_item_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListItemThreeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the value at a break is the id that was not found.
    int id;
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = (ShapeableImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = (ShapeableImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = (ShapeableImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgFl1;
      FrameLayout imgFl1 = (FrameLayout) rootView.findViewById(id);
      if (imgFl1 == null) {
        break missingId;
      }

      id = R.id.imgFl2;
      FrameLayout imgFl2 = (FrameLayout) rootView.findViewById(id);
      if (imgFl2 == null) {
        break missingId;
      }

      id = R.id.imgFl3;
      FrameLayout imgFl3 = (FrameLayout) rootView.findViewById(id);
      if (imgFl3 == null) {
        break missingId;
      }

      // Reached only if all six earlier lookups succeed, so when imgFl3 and img_video_sign1 are
      // both absent, imgFl3 is reported.
      id = R.id.img_video_sign1;
      ImageView imgVideoSign1 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign1 == null) {
        break missingId;
      }

      id = R.id.img_video_sign2;
      ImageView imgVideoSign2 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign2 == null) {
        break missingId;
      }

      id = R.id.img_video_sign3;
      ImageView imgVideoSign3 = (ImageView) rootView.findViewById(id);
      if (imgVideoSign3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentUserListItemThreeBinding((LinearLayout) rootView, img1, img2, img3, imgFl1,
          imgFl2, imgFl3, imgVideoSign1, imgVideoSign2, imgVideoSign3, txtTitle);
    }
    // A missing txt_title, for instance, yields a message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
