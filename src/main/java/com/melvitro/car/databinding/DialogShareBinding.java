/*
 * Binds the dialog_share layout: a LinearLayout root with an ImageView cancel control and three
 * LinearLayout rows, llCopy, llWxSession and llWxTimeline. bind resolves the four children in that
 * order and throws a NullPointerException naming the first absent id, so a returned binding has
 * every reference set.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llWxSession;

  @NonNull
  public final LinearLayout llWxTimeline;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llWxSession,
      @NonNull LinearLayout llWxTimeline) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llCopy = llCopy;
    this.llWxSession = llWxSession;
    this.llWxTimeline = llWxTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog's root, which bind then
    // casts. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found. For example, it names ll_wx_timeline when the first three exist.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_wx_session;
      LinearLayout llWxSession = ViewBindings.findChildViewById(rootView, id);
      if (llWxSession == null) {
        break missingId;
      }

      id = R.id.ll_wx_timeline;
      LinearLayout llWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llWxTimeline == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: cancel, copy, session, timeline. Swapping two
      // LinearLayout arguments would still compile but would bind the wrong rows.
      return new DialogShareBinding((LinearLayout) rootView, cancel, llCopy, llWxSession,
          llWxTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
