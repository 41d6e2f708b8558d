/*
 * Binds the dialog_post layout: a LinearLayout root holding an ImageView cancel control and three
 * LinearLayout rows for article, dynamic and small video. inflate builds the tree and calls bind,
 * which resolves the four children in that order and builds the holder only when none is missing.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class DialogPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here cancel is an ImageView, while other bindings read the same R.id.cancel as a TextView.
   * Each layout decides the type, and the cast in bind must match it.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llSmallVideo;

  private DialogPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llSmallVideo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llArticle = llArticle;
    this.llDynamic = llDynamic;
    this.llSmallVideo = llSmallVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent separately, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    // A break from any failed lookup skips the return and lands on the throw with id naming that
    // child. For example, the message names ll_dynamic when only cancel and ll_article were found.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_small_video;
      LinearLayout llSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSmallVideo == null) {
        break missingId;
      }

      return new DialogPostBinding((LinearLayout) rootView, cancel, llArticle, llDynamic,
          llSmallVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
