/*
 * Binds the edit-user-info layout: a LinearLayout root holding an avatar image, five row
 * containers and five text views. Callers reach it through inflate, which inflates
 * R.layout.activity_edit_user_info and hands it to bind, or through bind on a tree already
 * inflated. bind checks eleven ids in declaration order and returns only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one. The public final fields
 * let callers read views directly instead of searching the tree again.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtPhoneNum;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtSignOut;

  @NonNull
  public final TextView userName;

  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llPhoneNum,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llUserName, @NonNull TextView txtBirthday,
      @NonNull TextView txtPhoneNum, @NonNull TextView txtSex, @NonNull TextView txtSignOut,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llPhoneNum = llPhoneNum;
    this.llSex = llSex;
    this.llUserName = llUserName;
    this.txtBirthday = txtBirthday;
    this.txtPhoneNum = txtPhoneNum;
    this.txtSex = txtSex;
    this.txtSignOut = txtSignOut;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; parent only supplies
    // layout params here, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor parameters, and id is set before each
    // one, so a break reports the id just searched. For example, if ll_sex is absent, the message
    // names ll_sex even when later ids are missing too.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_phone_num;
      TextView txtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNum == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_sign_out;
      TextView txtSignOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSignOut == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, avatarView, llAvatar,
          llBirthday, llPhoneNum, llSex, llUserName, txtBirthday, txtPhoneNum, txtSex, txtSignOut,
          userName);
    }
    // Only a break reaches here, so id always holds an id this method has just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
