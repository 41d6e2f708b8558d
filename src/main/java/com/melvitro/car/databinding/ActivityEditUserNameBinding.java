/*
 * Binds the edit-user-name layout, a LinearLayout root holding an AppCompatEditText and a
 * TextView. The inflate overloads create R.layout.activity_edit_user_name and pass it to bind.
 * bind returns a binding only when both the edit_user_name and txt_ensure ids are found beneath
 * the root.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityEditUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final TextView txtEnsure;

  private ActivityEditUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editUserName, @NonNull TextView txtEnsure) {
    this.rootView = rootView;
    this.editUserName = editUserName;
    this.txtEnsure = txtEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; passing true would return parent,
    // and bind would look up ids in the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, the break leaves id at that view's id; if edit_user_name is absent,
    // txt_ensure is never searched.
    missingId: {
      id = R.id.edit_user_name;
      AppCompatEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.txt_ensure;
      TextView txtEnsure = ViewBindings.findChildViewById(rootView, id);
      if (txtEnsure == null) {
        break missingId;
      }

      return new ActivityEditUserNameBinding((LinearLayout) rootView, editUserName, txtEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
