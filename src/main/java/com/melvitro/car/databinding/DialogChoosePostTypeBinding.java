/*
 * Binds the dialog_choose_post_type layout, whose LinearLayout root holds three LinearLayout rows
 * for image, video and word. inflate creates the tree and defers to bind, which resolves the three
 * rows in that order and throws a NullPointerException naming the first one that is missing.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class DialogChoosePostTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rows are typed as LinearLayout, so each must be declared as that class in the layout, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWord;

  private DialogChoosePostTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llWord) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.llWord = llWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_post_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePostTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    missingId: {
      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      // Only reached when all three rows were found. The root cast needs the layout's top element
      // to be a LinearLayout.
      return new DialogChoosePostTypeBinding((LinearLayout) rootView, llImage, llVideo, llWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
