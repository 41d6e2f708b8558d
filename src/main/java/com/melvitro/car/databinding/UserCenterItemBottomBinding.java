/*
 * Binds the user_center_item_bottom layout, a LinearLayout root holding four TextViews, to typed
 * fields. inflate produces the tree, and bind checks every id before the private constructor
 * stores the references, so a binding with a null field cannot exist. The class holds no state
 * beyond these references and sets no text or listeners itself.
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

public final class UserCenterItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCommentCounts;

  @NonNull
  public final TextView txtPraise;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserWater;

  private UserCenterItemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCommentCounts, @NonNull TextView txtPraise, @NonNull TextView txtTime,
      @NonNull TextView txtUserWater) {
    this.rootView = rootView;
    this.txtCommentCounts = txtCommentCounts;
    this.txtPraise = txtPraise;
    this.txtTime = txtTime;
    this.txtUserWater = txtUserWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the LinearLayout, not the parent, comes back; attaching is
    // done next, only when asked.
    View root = inflater.inflate(R.layout.user_center_item_bottom, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of txt_comment_counts, txt_praise, txt_time and txt_user_water that is
   * absent. For example, a row missing both txt_time and txt_user_water reports only txt_time. A
   * non-LinearLayout root fails the cast with ClassCastException.
   */
  @NonNull
  public static UserCenterItemBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.txt_comment_counts;
      TextView txtCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCounts == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = ViewBindings.findChildViewById(rootView, id);
      if (txtPraise == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user_water;
      TextView txtUserWater = ViewBindings.findChildViewById(rootView, id);
      if (txtUserWater == null) {
        break missingId;
      }

      // Reached only when all four lookups found a TextView.
      return new UserCenterItemBottomBinding((LinearLayout) rootView, txtCommentCounts, txtPraise,
          txtTime, txtUserWater);
    }
    // id is still the one whose lookup returned null, since each break leaves right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name, e.g. "com.melvitro.car:id/txt_praise".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
