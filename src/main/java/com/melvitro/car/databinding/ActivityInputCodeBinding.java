/*
 * Binds the input-code layout: a LinearLayout root with a send-again TextView, a phone number
 * TextView and a VerificationCodeView. Both inflate overloads inflate R.layout.activity_input_code
 * and defer to bind. bind looks up the three ids in order and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException that names the first absent id.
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
import com.melvitro.car.components.VerificationCodeView;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendAgain;

  @NonNull
  public final TextView txtPhoneNum;

  @NonNull
  public final VerificationCodeView verificationcodeview;

  private ActivityInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendAgain, @NonNull TextView txtPhoneNum,
      @NonNull VerificationCodeView verificationcodeview) {
    this.rootView = rootView;
    this.btnSendAgain = btnSendAgain;
    this.txtPhoneNum = txtPhoneNum;
    this.verificationcodeview = verificationcodeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if btn_send_again is found but txt_phone_num is not, id holds txt_phone_num at
    // the break, and verificationcodeview is never searched.
    missingId: {
      id = R.id.btn_send_again;
      TextView btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.txt_phone_num;
      TextView txtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNum == null) {
        break missingId;
      }

      id = R.id.verificationcodeview;
      VerificationCodeView verificationcodeview = ViewBindings.findChildViewById(rootView, id);
      if (verificationcodeview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityInputCodeBinding((LinearLayout) rootView, btnSendAgain, txtPhoneNum,
          verificationcodeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
