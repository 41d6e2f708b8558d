/*
 * Holds the inflated fragment_all_media_menu_item layout: a LinearLayout root with an icon
 * ShapeableImageView and a title TextView. Callers inflate or bind, and bind must find both
 * children before the holder exists. A partly found layout never produces an instance; it ends in
 * an exception instead.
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

public final class FragmentAllMediaMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgMenuIcon;

  @NonNull
  public final TextView txtMenuTitle;

  private FragmentAllMediaMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgMenuIcon, @NonNull TextView txtMenuTitle) {
    this.rootView = rootView;
    this.imgMenuIcon = imgMenuIcon;
    this.txtMenuTitle = txtMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_all_media_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMediaMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the lookups run in field order. For example, if
    // img_menu_icon is found but txt_menu_title is not, the break happens with id equal to
    // txt_menu_title, and the message names that view.
    missingId: {
      id = R.id.img_menu_icon;
      ShapeableImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      id = R.id.txt_menu_title;
      TextView txtMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuTitle == null) {
        break missingId;
      }

      return new FragmentAllMediaMenuItemBinding((LinearLayout) rootView, imgMenuIcon,
          txtMenuTitle);
    }
    // Only the first missing view is reported; later ids are never checked once a lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
