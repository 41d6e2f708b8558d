/*
 * Binds the common_top_bar layout to typed references. inflate builds the view tree and hands its
 * root to bind, which looks up the save text, the toolbar and the main title by id and fails on
 * the first one that is absent. The root FrameLayout is exposed twice, privately through getRoot
 * and publicly as commonTopBar, so both names refer to the same object. Instances are immutable
 * once built.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind casts the root instead of looking it up, so the layout's root
   * must itself be a FrameLayout.
   */
  @NonNull
  public final FrameLayout commonTopBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMainTitle;

  private CommonTopBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout commonTopBar,
      @NonNull TextView save, @NonNull Toolbar toolbar, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.commonTopBar = commonTopBar;
    this.save = save;
    this.toolbar = toolbar;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root instead of
    // parent, then attaches it by hand. Passing true for attachToParent with a null parent ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    missingId: {
      FrameLayout commonTopBar = (FrameLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_main_title;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      return new CommonTopBarBinding((FrameLayout) rootView, commonTopBar, save, toolbar,
          txtMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
