/*
 * Binds the common_top_bar_transparent layout with the same shape as the plain top bar: a
 * FrameLayout root, exposed again as commonTopBar, plus save, toolbar and main title looked up by
 * id. inflate always goes through bind, so a layout missing any of the three fails when the
 * binding is created rather than on first use.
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

public final class CommonTopBarTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonTopBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMainTitle;

  private CommonTopBarTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonTopBar, @NonNull TextView save, @NonNull Toolbar toolbar,
      @NonNull TextView txtMainTitle) {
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
  public static CommonTopBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_top_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarTransparentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports it.
    int id;
    missingId: {
      // The root doubles as commonTopBar. This cast runs before any lookup, so a root of another
      // type fails with ClassCastException before a missing child could be reported.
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

      return new CommonTopBarTransparentBinding((FrameLayout) rootView, commonTopBar, save, toolbar,
          txtMainTitle);
    }
    // getResourceName turns the id left by the failed step into its resource name, so the message
    // carries a readable name instead of the raw integer. For example, if save and toolbar are
    // found but the title is not, the message ends in txt_main_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
