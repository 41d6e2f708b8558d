/*
 * Binds the blank status view: a LinearLayout root with a status TextView and a retry TextView.
 * Unlike the children, blankView is not looked up. bind takes it from the root itself, so
 * blankView and getRoot() return the same object. Missing text views stop bind with an exception
 * naming the first absent id.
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

public final class CommonBlankViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout blankView;

  @NonNull
  public final TextView txtBlankViewStatus;

  @NonNull
  public final TextView txtRetry;

  private CommonBlankViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blankView,
      @NonNull TextView txtBlankViewStatus, @NonNull TextView txtRetry) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.txtBlankViewStatus = txtBlankViewStatus;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlankViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The root is used directly because findChildViewById looks only below the root, so the
      // root's own id would never match. The cast runs before any lookup and throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout blankView = (LinearLayout) rootView;
      id = R.id.txt_blank_view_status;
      TextView txtBlankViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBlankViewStatus == null) {
        break missingId;
      }

      id = R.id.txt_retry;
      TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as blankView.
      return new CommonBlankViewBinding((LinearLayout) rootView, blankView, txtBlankViewStatus,
          txtRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the retry id only if the status text was found, because the first failed lookup ends
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
