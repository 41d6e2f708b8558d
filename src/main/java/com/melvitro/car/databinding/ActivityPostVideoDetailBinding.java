/*
 * Gives typed field access to the four required views of the activity_post_video_detail layout.
 * The inflate methods create the layout and pass its root to bind, which looks up each child in
 * order and builds the instance only when all four are present. If any child is absent, binding
 * throws a NullPointerException naming that id instead of returning a partly filled binding. This
 * layout has no included sub-layouts, so every field holds a plain view.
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

public final class ActivityPostVideoDetailBinding implements ViewBinding {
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

  private ActivityPostVideoDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPostVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still using the parent for
    // its layout params; attachment happens only through addView when requested.
    View root = inflater.inflate(R.layout.activity_post_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block before the constructor call, and the code after the block
    // reports the id the failed lookup stored.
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

      // Reached only after all four lookups succeed, so every argument is non-null.
      return new ActivityPostVideoDetailBinding((LinearLayout) rootView, chooseVideo, content,
          textCount, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
