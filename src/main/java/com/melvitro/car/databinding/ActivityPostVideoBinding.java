/*
 * Gives typed field access to the views of the activity_post_video layout. A caller either
 * inflates the layout through one of the inflate methods, which pass the new root to bind, or
 * passes an already inflated root to bind directly. bind looks up each required child in a fixed
 * order, wraps the two included layouts in their own bindings and builds the instance through the
 * private constructor. If any child is absent, binding stops with a NullPointerException that
 * names that id, so no instance is ever built with a view missing.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityPostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseVideo;

  @NonNull
  public final CommonTopBarReleaseBinding include;

  @NonNull
  public final PostBottomChoseBinding includeDown;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final ImageView video;

  private ActivityPostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseVideo, @NonNull CommonTopBarReleaseBinding include,
      @NonNull PostBottomChoseBinding includeDown, @NonNull EditText postContent,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.chooseVideo = chooseVideo;
    this.include = include;
    this.includeDown = includeDown;
    this.postContent = postContent;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must size it
    // when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout params suited to it, but never attaches
    // it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block and skips the return, so control reaches the
    // name lookup with id still holding the first view found missing.
    missingId: {
      id = R.id.chooseVideo;
      LinearLayout chooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideo == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding, which resolves the
      // children inside it.
      CommonTopBarReleaseBinding binding_include = CommonTopBarReleaseBinding.bind(include);

      id = R.id.includeDown;
      View includeDown = ViewBindings.findChildViewById(rootView, id);
      if (includeDown == null) {
        break missingId;
      }
      PostBottomChoseBinding binding_includeDown = PostBottomChoseBinding.bind(includeDown);

      id = R.id.postContent;
      EditText postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityPostVideoBinding((LinearLayout) rootView, chooseVideo, binding_include,
          binding_includeDown, postContent, video);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
