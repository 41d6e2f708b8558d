/*
 * Binds the activity_post_image_detail layout: a LinearLayout root with a LinearLayout, an
 * EditText, a counter TextView and an ImageView beneath it. inflate builds the tree and delegates
 * to bind. bind looks up chooseVideo, content, textCount and video in that order and only then
 * calls the private constructor, so each public field is non-null on any returned instance. The
 * first missing ID aborts bind with a NullPointerException carrying its resource name.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityPostImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseVideo;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ImageView video;

  /**
   * Private: instances exist only after bind has found all four views.
   */
  private ActivityPostImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseVideo, @NonNull EditText content, @NonNull TextView textCount,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.chooseVideo = chooseVideo;
    this.content = content;
    this.textCount = textCount;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only attach. It needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If content and video are both absent, only content is reported, since the block is left at
    // the first failure.
    missingId: {
      id = R.id.chooseVideo;
      LinearLayout chooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideo == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPostImageDetailBinding((LinearLayout) rootView, chooseVideo, content,
          textCount, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
