/*
 * Holds the fragment_car_club_item layout: a ConstraintLayout root with a join TextView, a cover
 * ImageView and two text views for info and name. Rows are inflated with a parent for layout
 * parameters, then bind resolves all four children before the holder is built. A missing child
 * ends in an exception that names it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentCarClubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  private FragmentCarClubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoin, @NonNull ImageView imgCover, @NonNull TextView txtInfo,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.imgCover = imgCover;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here; attaching is a separate addView step,
    // taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarClubItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order, and the first one to return null breaks out. For
    // example, if btn_join and img_cover are present but txt_info is absent, id is txt_info at the
    // break, and txt_name is never checked.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once every child was found.
      return new FragmentCarClubItemBinding((ConstraintLayout) rootView, btnJoin, imgCover,
          txtInfo, txtName);
    }
    // The message gives the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
