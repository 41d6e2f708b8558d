/*
 * Binds fifteen TextViews from layout activity_car_series_detail_car_info under a LinearLayout
 * root. inflate builds the tree and hands the root to bind, which looks up every TextView by id
 * and passes all of them to the private constructor, so no field on a returned binding is null.
 * Lookups run in alphabetical order of id, from txt_biansuxiang to txt_zizhong, and the first one
 * missing stops the search and is named in a NullPointerException.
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

public final class ActivityCarSeriesDetailCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every TextView field below, set once by the constructor and never reassigned, since all
   * are final.
   */
  @NonNull
  public final TextView txtBiansuxiang;

  @NonNull
  public final TextView txtBingxiang;

  @NonNull
  public final TextView txtChang;

  @NonNull
  public final TextView txtChuang;

  @NonNull
  public final TextView txtDianchi;

  @NonNull
  public final TextView txtDipan;

  @NonNull
  public final TextView txtFadongji;

  @NonNull
  public final TextView txtGao;

  @NonNull
  public final TextView txtHuanbao;

  @NonNull
  public final TextView txtJingshuiqi;

  @NonNull
  public final TextView txtKuan;

  @NonNull
  public final TextView txtNibianqi;

  @NonNull
  public final TextView txtUsercount;

  @NonNull
  public final TextView txtXiyiji;

  @NonNull
  public final TextView txtZizhong;

  /**
   * Takes the fifteen views in the same alphabetical order bind finds them. Every parameter is a
   * TextView, so swapped arguments would compile yet bind the wrong views; the order must match
   * field for field.
   */
  private ActivityCarSeriesDetailCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBiansuxiang, @NonNull TextView txtBingxiang, @NonNull TextView txtChang,
      @NonNull TextView txtChuang, @NonNull TextView txtDianchi, @NonNull TextView txtDipan,
      @NonNull TextView txtFadongji, @NonNull TextView txtGao, @NonNull TextView txtHuanbao,
      @NonNull TextView txtJingshuiqi, @NonNull TextView txtKuan, @NonNull TextView txtNibianqi,
      @NonNull TextView txtUsercount, @NonNull TextView txtXiyiji, @NonNull TextView txtZizhong) {
    this.rootView = rootView;
    this.txtBiansuxiang = txtBiansuxiang;
    this.txtBingxiang = txtBingxiang;
    this.txtChang = txtChang;
    this.txtChuang = txtChuang;
    this.txtDianchi = txtDianchi;
    this.txtDipan = txtDipan;
    this.txtFadongji = txtFadongji;
    this.txtGao = txtGao;
    this.txtHuanbao = txtHuanbao;
    this.txtJingshuiqi = txtJingshuiqi;
    this.txtKuan = txtKuan;
    this.txtNibianqi = txtNibianqi;
    this.txtUsercount = txtUsercount;
    this.txtXiyiji = txtXiyiji;
    this.txtZizhong = txtZizhong;
  }

  /**
   * Returns the LinearLayout root, the same view bind received, with no further checks.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which leaves the root without LayoutParams from
   * its layout attributes.
   */
  @NonNull
  public static ActivityCarSeriesDetailCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSeriesDetailCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than parent; addView
    // then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_car_series_detail_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSeriesDetailCarInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so after a break id holds the id that was not found.
    // Example: if txt_gao and txt_kuan are both absent, the search stops at txt_gao, the eighth
    // lookup, and txt_kuan is never checked.
    missingId: {
      id = R.id.txt_biansuxiang;
      TextView txtBiansuxiang = ViewBindings.findChildViewById(rootView, id);
      if (txtBiansuxiang == null) {
        break missingId;
      }

      id = R.id.txt_bingxiang;
      TextView txtBingxiang = ViewBindings.findChildViewById(rootView, id);
      if (txtBingxiang == null) {
        break missingId;
      }

      id = R.id.txt_chang;
      TextView txtChang = ViewBindings.findChildViewById(rootView, id);
      if (txtChang == null) {
        break missingId;
      }

      id = R.id.txt_chuang;
      TextView txtChuang = ViewBindings.findChildViewById(rootView, id);
      if (txtChuang == null) {
        break missingId;
      }

      id = R.id.txt_dianchi;
      TextView txtDianchi = ViewBindings.findChildViewById(rootView, id);
      if (txtDianchi == null) {
        break missingId;
      }

      id = R.id.txt_dipan;
      TextView txtDipan = ViewBindings.findChildViewById(rootView, id);
      if (txtDipan == null) {
        break missingId;
      }

      id = R.id.txt_fadongji;
      TextView txtFadongji = ViewBindings.findChildViewById(rootView, id);
      if (txtFadongji == null) {
        break missingId;
      }

      id = R.id.txt_gao;
      TextView txtGao = ViewBindings.findChildViewById(rootView, id);
      if (txtGao == null) {
        break missingId;
      }

      id = R.id.txt_huanbao;
      TextView txtHuanbao = ViewBindings.findChildViewById(rootView, id);
      if (txtHuanbao == null) {
        break missingId;
      }

      id = R.id.txt_jingshuiqi;
      TextView txtJingshuiqi = ViewBindings.findChildViewById(rootView, id);
      if (txtJingshuiqi == null) {
        break missingId;
      }

      id = R.id.txt_kuan;
      TextView txtKuan = ViewBindings.findChildViewById(rootView, id);
      if (txtKuan == null) {
        break missingId;
      }

      id = R.id.txt_nibianqi;
      TextView txtNibianqi = ViewBindings.findChildViewById(rootView, id);
      if (txtNibianqi == null) {
        break missingId;
      }

      id = R.id.txt_usercount;
      TextView txtUsercount = ViewBindings.findChildViewById(rootView, id);
      if (txtUsercount == null) {
        break missingId;
      }

      id = R.id.txt_xiyiji;
      TextView txtXiyiji = ViewBindings.findChildViewById(rootView, id);
      if (txtXiyiji == null) {
        break missingId;
      }

      id = R.id.txt_zizhong;
      TextView txtZizhong = ViewBindings.findChildViewById(rootView, id);
      if (txtZizhong == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the LinearLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new ActivityCarSeriesDetailCarInfoBinding((LinearLayout) rootView, txtBiansuxiang,
          txtBingxiang, txtChang, txtChuang, txtDianchi, txtDipan, txtFadongji, txtGao, txtHuanbao,
          txtJingshuiqi, txtKuan, txtNibianqi, txtUsercount, txtXiyiji, txtZizhong);
    }
    // getResourceName expands the numeric id into a package:id/entry name, such as one ending in
    // id/txt_gao in the example above, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
