/*
 * Binds the widget_empty_page layout, a LinearLayout root with two TextViews and an ImageView, to
 * typed fields. inflate builds the tree, and bind resolves all three children before the private
 * constructor runs, so each field is non-null once a binding exists.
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

public final class WidgetEmptyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view under empty_click_btn must be a TextView or a subclass
   * such as Button; any other type fails with ClassCastException.
   */
  @NonNull
  public final TextView emptyClickBtn;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  private WidgetEmptyPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyClickBtn, @NonNull ImageView emptyImg,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyClickBtn = emptyClickBtn;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; the next step attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.widget_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks empty_click_btn, empty_img and empty_text in that order, and the first one absent ends
   * the search. For example, a layout lacking both empty_img and empty_text reports only
   * empty_img.
   */
  @NonNull
  public static WidgetEmptyPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.empty_click_btn;
      TextView emptyClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyClickBtn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new WidgetEmptyPageBinding((LinearLayout) rootView, emptyClickBtn, emptyImg,
          emptyText);
    }
    // getResourceName gives the package-qualified name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
