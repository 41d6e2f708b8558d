/*
 * Binds the "mine" screen layout, rooted in a FrameLayout, to 34 child views: profile header parts
 * such as avatar, user name, level and the fans, focus and praise counts, a check-in group, an ad
 * image, and a set of tappable rows and icons. inflate creates the view tree and passes it to
 * bind, which resolves every child by id in a fixed sequence. The object is built only if all are
 * present, so each public field is non-null. The fields are final, so a binding keeps pointing at
 * the views of the tree it was built from.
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
import com.melvitro.car.components.RearFirstLinearlayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImg;

  /**
   * A Material ShapeableImageView, unlike the plain ImageView fields such as adImg and imgV.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * Most btn fields are LinearLayout rows, but btnSetting is an ImageView and btnVerify a
   * TextView, so code that handles the btn fields as one group cannot treat them all as
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAddLoveCar;

  @NonNull
  public final LinearLayout btnBuyCar;

  /**
   * btnCheckin, checkinTv and imgCheckin are three separate lookups; the binding does not record
   * how they nest in the layout, so each must be addressed through its own field.
   */
  @NonNull
  public final LinearLayout btnCheckin;

  @NonNull
  public final LinearLayout btnContact;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnLicence;

  @NonNull
  public final LinearLayout btnMyCollect;

  @NonNull
  public final LinearLayout btnMyComment;

  @NonNull
  public final LinearLayout btnMyPublish;

  @NonNull
  public final LinearLayout btnMyTrack;

  @NonNull
  public final LinearLayout btnPrivacy;

  @NonNull
  public final LinearLayout btnPush;

  @NonNull
  public final LinearLayout btnSellCar;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnShowCar;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final TextView checkinTv;

  @NonNull
  public final ImageView imgCheckin;

  @NonNull
  public final ImageView imgV;

  /**
   * Typed as the custom RearFirstLinearlayout, not a plain LinearLayout, and found by the
   * camelCase id linearLayout.
   */
  @NonNull
  public final RearFirstLinearlayout linearLayout;

  /**
   * Each label has its own count view (txtFans/txtFansCount, txtFocus/txtFocusCount,
   * txtPraise/txtPraiseCount), so setting a number does not touch its label.
   */
  @NonNull
  public final TextView txtFans;

  @NonNull
  public final TextView txtFansCount;

  @NonNull
  public final TextView txtFocus;

  @NonNull
  public final TextView txtFocusCount;

  /**
   * txtLevel, txtLevelName, txtLogin and txtUserName are found by camelCase ids, while most
   * neighbours use snake_case ids; a layout edit must keep each id spelled exactly as bind looks
   * it up.
   */
  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLevelName;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtPraise;

  @NonNull
  public final TextView txtPraiseCount;

  @NonNull
  public final TextView txtUserName;

  /**
   * Taking every view as an argument in a private constructor means no instance can exist with a
   * missing child; bind passes them in the same order as the field declarations.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImg,
      @NonNull ShapeableImageView avatarView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnAddLoveCar, @NonNull LinearLayout btnBuyCar,
      @NonNull LinearLayout btnCheckin, @NonNull LinearLayout btnContact,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnLicence,
      @NonNull LinearLayout btnMyCollect, @NonNull LinearLayout btnMyComment,
      @NonNull LinearLayout btnMyPublish, @NonNull LinearLayout btnMyTrack,
      @NonNull LinearLayout btnPrivacy, @NonNull LinearLayout btnPush,
      @NonNull LinearLayout btnSellCar, @NonNull ImageView btnSetting,
      @NonNull LinearLayout btnShare, @NonNull LinearLayout btnShowCar,
      @NonNull TextView btnVerify, @NonNull TextView checkinTv, @NonNull ImageView imgCheckin,
      @NonNull ImageView imgV, @NonNull RearFirstLinearlayout linearLayout,
      @NonNull TextView txtFans, @NonNull TextView txtFansCount, @NonNull TextView txtFocus,
      @NonNull TextView txtFocusCount, @NonNull TextView txtLevel, @NonNull TextView txtLevelName,
      @NonNull TextView txtLogin, @NonNull TextView txtPraise, @NonNull TextView txtPraiseCount,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.avatarView = avatarView;
    this.btnAbout = btnAbout;
    this.btnAddLoveCar = btnAddLoveCar;
    this.btnBuyCar = btnBuyCar;
    this.btnCheckin = btnCheckin;
    this.btnContact = btnContact;
    this.btnFeedback = btnFeedback;
    this.btnLicence = btnLicence;
    this.btnMyCollect = btnMyCollect;
    this.btnMyComment = btnMyComment;
    this.btnMyPublish = btnMyPublish;
    this.btnMyTrack = btnMyTrack;
    this.btnPrivacy = btnPrivacy;
    this.btnPush = btnPush;
    this.btnSellCar = btnSellCar;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnShowCar = btnShowCar;
    this.btnVerify = btnVerify;
    this.checkinTv = checkinTv;
    this.imgCheckin = imgCheckin;
    this.imgV = imgV;
    this.linearLayout = linearLayout;
    this.txtFans = txtFans;
    this.txtFansCount = txtFansCount;
    this.txtFocus = txtFocus;
    this.txtFocusCount = txtFocusCount;
    this.txtLevel = txtLevel;
    this.txtLevelName = txtLevelName;
    this.txtLogin = txtLogin;
    this.txtPraise = txtPraise;
    this.txtPraiseCount = txtPraiseCount;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lost a required id fails here, at inflate
    // time, rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is rewritten before each lookup, so when a lookup returns null the break leaves id on
    // that view. For example, if btn_push is absent, the 14 lookups from ad_img to btn_privacy
    // succeed, id is R.id.btn_push, and the message below ends with the qualified name of
    // btn_push.
    missingId: {
      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_about;
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_add_love_car;
      LinearLayout btnAddLoveCar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLoveCar == null) {
        break missingId;
      }

      id = R.id.btn_buy_car;
      LinearLayout btnBuyCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCar == null) {
        break missingId;
      }

      id = R.id.btn_checkin;
      LinearLayout btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      LinearLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_licence;
      LinearLayout btnLicence = ViewBindings.findChildViewById(rootView, id);
      if (btnLicence == null) {
        break missingId;
      }

      id = R.id.btn_my_collect;
      LinearLayout btnMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollect == null) {
        break missingId;
      }

      id = R.id.btn_my_comment;
      LinearLayout btnMyComment = ViewBindings.findChildViewById(rootView, id);
      if (btnMyComment == null) {
        break missingId;
      }

      id = R.id.btn_my_publish;
      LinearLayout btnMyPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPublish == null) {
        break missingId;
      }

      id = R.id.btn_my_track;
      LinearLayout btnMyTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTrack == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_push;
      LinearLayout btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.btn_sell_car;
      LinearLayout btnSellCar = ViewBindings.findChildViewById(rootView, id);
      if (btnSellCar == null) {
        break missingId;
      }

      // btn_setting is taken as an ImageView; if the layout gives this id a view of another type,
      // the assignment of the generic result throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_car;
      LinearLayout btnShowCar = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCar == null) {
        break missingId;
      }

      // btn_verify is a TextView, unlike the LinearLayout rows around it, so its text can be set
      // directly.
      id = R.id.btn_verify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.checkin_tv;
      TextView checkinTv = ViewBindings.findChildViewById(rootView, id);
      if (checkinTv == null) {
        break missingId;
      }

      id = R.id.img_checkin;
      ImageView imgCheckin = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckin == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      // Looked up with the custom type; a plain LinearLayout under this id would fail the cast on
      // assignment.
      id = R.id.linearLayout;
      RearFirstLinearlayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_fans;
      TextView txtFans = ViewBindings.findChildViewById(rootView, id);
      if (txtFans == null) {
        break missingId;
      }

      id = R.id.txt_fans_count;
      TextView txtFansCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFansCount == null) {
        break missingId;
      }

      id = R.id.txt_focus;
      TextView txtFocus = ViewBindings.findChildViewById(rootView, id);
      if (txtFocus == null) {
        break missingId;
      }

      id = R.id.txt_focus_count;
      TextView txtFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFocusCount == null) {
        break missingId;
      }

      // The ids from txtLevel to txtLogin are camelCase, and the lookups on either side of them
      // use snake_case ids.
      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLevelName;
      TextView txtLevelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelName == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_praise;
      TextView txtPraise = ViewBindings.findChildViewById(rootView, id);
      if (txtPraise == null) {
        break missingId;
      }

      id = R.id.txt_praise_count;
      TextView txtPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPraiseCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all 34 children are found, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new FragmentMineBinding((FrameLayout) rootView, adImg, avatarView, btnAbout,
          btnAddLoveCar, btnBuyCar, btnCheckin, btnContact, btnFeedback, btnLicence, btnMyCollect,
          btnMyComment, btnMyPublish, btnMyTrack, btnPrivacy, btnPush, btnSellCar, btnSetting,
          btnShare, btnShowCar, btnVerify, checkinTv, imgCheckin, imgV, linearLayout, txtFans,
          txtFansCount, txtFocus, txtFocusCount, txtLevel, txtLevelName, txtLogin, txtPraise,
          txtPraiseCount, txtUserName);
    }
    // Reached only through a break; it resolves the failed id to its resource name so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the qualified id name, not as a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
