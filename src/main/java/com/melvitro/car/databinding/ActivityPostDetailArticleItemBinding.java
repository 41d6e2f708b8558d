/*
 * Binds the activity_post_detail_article_item layout to a holder for a LinearLayout root with four
 * children: a ShapeableImageView, a FrameLayout, an ImageView and a TextView. inflate creates the
 * views and delegates to bind. bind can also take a root created elsewhere and checks the four ids
 * in order before constructing, so every field is non-null on a built instance.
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

public final class ActivityPostDetailArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgPic;

  @NonNull
  public final FrameLayout mediaRl;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  private ActivityPostDetailArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgPic, @NonNull FrameLayout mediaRl, @NonNull ImageView play,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.mediaRl = mediaRl;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the inflater build layout params for the
    // root from that parent without adding it. This is the combination to use when some other code
    // adds the view later.
    View root = inflater.inflate(R.layout.activity_post_detail_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailArticleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imgPic is present but play is missing, the block breaks with id set to play's id, and the
    // thrown message names play. mediaRl is checked before play, so it would be reported first if
    // both were missing.
    missingId: {
      id = R.id.imgPic;
      ShapeableImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.mediaRl;
      FrameLayout mediaRl = ViewBindings.findChildViewById(rootView, id);
      if (mediaRl == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed. A root of another
      // type therefore throws ClassCastException instead of the missing-id exception.
      return new ActivityPostDetailArticleItemBinding((LinearLayout) rootView, imgPic, mediaRl,
          play, title);
    }
    // id still holds the value set just before the failed lookup, because the break skips every
    // later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
