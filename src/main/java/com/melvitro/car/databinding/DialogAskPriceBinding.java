/*
 * Binds the dialog_ask_price layout to seventeen typed child references under a ConstraintLayout
 * root. These cover the close and get-price controls, name and phone inputs with their labels, a
 * cover image, two dividers, a loading overlay with a progress bar, a result area and several text
 * views. inflate creates the tree, and bind resolves every child by id in the order the fields are
 * declared, constructing the holder only if all of them are present. Every field is final and
 * non-null, so callers can use any reference without checks once the binding exists.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAskPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGetPrice;

  /**
   * Typed as plain View, so the layout may use any view class for the two dividers without
   * breaking the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Uses the Material components ShapeableImageView, so the layout's img_cover must be that class
   * or a subclass.
   */
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resultArea;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtModelName;

  @NonNull
  public final TextView txtNameLabel;

  @NonNull
  public final TextView txtPhoneLabel;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTitle;

  private DialogAskPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGetPrice, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull ImageView imgCheck,
      @NonNull ShapeableImageView imgCover, @NonNull FrameLayout loadingView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout resultArea,
      @NonNull TextView txtAgreement, @NonNull TextView txtModelName, @NonNull TextView txtNameLabel,
      @NonNull TextView txtPhoneLabel, @NonNull TextView txtTips, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetPrice = btnGetPrice;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editName = editName;
    this.editPhone = editPhone;
    this.imgCheck = imgCheck;
    this.imgCover = imgCover;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.resultArea = resultArea;
    this.txtAgreement = txtAgreement;
    this.txtModelName = txtModelName;
    this.txtNameLabel = txtNameLabel;
    this.txtPhoneLabel = txtPhoneLabel;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs to cast
    // to ConstraintLayout. Attaching happens next and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_ask_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    // Lookups run in field order and stop at the first absent child, and id always holds the one
    // last tried. For example, a layout lacking edit_phone fails with that name even though
    // btn_close through edit_name were found, and nothing after it is searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_get_price;
      TextView btnGetPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPrice == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // findChildViewById returns the generic type, so the cast happens at this assignment. A view
      // with this id that is not an EditText throws ClassCastException here rather than returning
      // null.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This id is camel case unlike the others, so the layout must declare it exactly as
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_area;
      LinearLayout resultArea = ViewBindings.findChildViewById(rootView, id);
      if (resultArea == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      TextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_model_name;
      TextView txtModelName = ViewBindings.findChildViewById(rootView, id);
      if (txtModelName == null) {
        break missingId;
      }

      id = R.id.txt_name_label;
      TextView txtNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLabel == null) {
        break missingId;
      }

      id = R.id.txt_phone_label;
      TextView txtPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneLabel == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All seventeen children are passed by position in the constructor's order, so adding a view
      // means updating the fields, the constructor and this call together.
      return new DialogAskPriceBinding((ConstraintLayout) rootView, btnClose, btnGetPrice, divider1,
          divider2, editName, editPhone, imgCheck, imgCover, loadingView, progressBar, resultArea,
          txtAgreement, txtModelName, txtNameLabel, txtPhoneLabel, txtTips, txtTitle);
    }
    // Reached only through a break above. The resource name of the missing view is joined onto the
    // message so it reads as the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
