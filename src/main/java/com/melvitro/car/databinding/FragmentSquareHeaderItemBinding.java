/*
 * Wraps an inflated fragment_square_header_item layout: a LinearLayout root with a
 * ShapeableImageView and a TextView below it. bind resolves clubImg, then clubName, and throws a
 * NullPointerException naming the first one missing. The content field refers to the root itself,
 * so rootView and content are the same object.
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

public final class FragmentSquareHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView clubImg;

  @NonNull
  public final TextView clubName;

  /**
   * Identical to the object returned by getRoot.
   */
  @NonNull
  public final LinearLayout content;

  private FragmentSquareHeaderItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ShapeableImageView clubImg,
      @NonNull TextView clubName,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's root. With a null parent,
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_square_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clubImg;
      ShapeableImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // The root view itself serves as the "content" view.
      LinearLayout content = (LinearLayout) rootView;

      // content reuses the root rather than a looked-up child, since findChildViewById checks only
      // the root's descendants. Both constructor arguments therefore point at one LinearLayout.
      return new FragmentSquareHeaderItemBinding((LinearLayout) rootView,
          clubImg, clubName, content);
    }
    // Reached only when clubImg or clubName was absent. id then holds that view's ID, for example
    // R.id.clubName when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
