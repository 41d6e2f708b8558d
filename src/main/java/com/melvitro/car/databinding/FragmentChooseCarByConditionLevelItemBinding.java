/*
 * Gives typed access to one item of the fragment_choose_car_by_condition_level_item layout: an
 * image and a text under a LinearLayout root. inflate creates the layout and passes its root to
 * bind, which requires both children and throws if either is absent.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class FragmentChooseCarByConditionLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final TextView txtLevel;

  private FragmentChooseCarByConditionLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLevel, @NonNull TextView txtLevel) {
    this.rootView = rootView;
    this.imgLevel = imgLevel;
    this.txtLevel = txtLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarByConditionLevelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarByConditionLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. With attachToRoot true the inflater would return
    // the parent, not the item's root, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_choose_car_by_condition_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarByConditionLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // img_level is checked before txt_level, so if both are missing the message names only
    // img_level; the id variable holds whichever lookup broke out.
    missingId: {
      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentChooseCarByConditionLevelItemBinding((LinearLayout) rootView, imgLevel,
          txtLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
