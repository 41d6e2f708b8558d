/*
 * Binds the activity_sign_up layout, a LinearLayout root holding four TextViews and one EditText.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind looks up
 * btn_send_code, checkbox_agreement, edit_phone, txt_privacy_policy and txt_user_policy in that
 * order. If any is absent, bind throws a NullPointerException naming the first missing ID;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendCode;

  /**
   * Although the ID reads like a checkbox, the view is looked up and typed as a plain TextView.
   */
  @NonNull
  public final TextView checkboxAgreement;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtUserPolicy;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendCode,
      @NonNull TextView checkboxAgreement, @NonNull EditText editPhone,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtUserPolicy) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.checkboxAgreement = checkboxAgreement;
    this.editPhone = editPhone;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtUserPolicy = txtUserPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater always returns the layout's own
    // LinearLayout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup; for example, if edit_phone is missing, the break leaves id at
    // that ID and the two later lookups are skipped.
    missingId: {
      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      TextView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_user_policy;
      TextView txtUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPolicy == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((LinearLayout) rootView, btnSendCode, checkboxAgreement,
          editPhone, txtPrivacyPolicy, txtUserPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
