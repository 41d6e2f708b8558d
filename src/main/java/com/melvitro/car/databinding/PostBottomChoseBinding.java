/*
 * Binds a layout whose LinearLayout root holds seven TextViews. inflate reads the layout and
 * passes the root to bind, which resolves all seven by ID in a fixed order. bind builds the holder
 * only when each view is present, otherwise it throws with the first missing ID; callers use the
 * public final fields directly.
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

public final class PostBottomChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCarContent;

  @NonNull
  public final TextView chooseTalkContent;

  @NonNull
  public final TextView chooseThemeContent;

  @NonNull
  public final TextView tvChooseCar;

  @NonNull
  public final TextView tvChooseTalk;

  @NonNull
  public final TextView tvChooseTheme;

  @NonNull
  public final TextView tvCurrentPlace;

  /**
   * Reached only through bind, which passes the seven views in the same order as the fields are
   * declared.
   */
  private PostBottomChoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseCarContent, @NonNull TextView chooseTalkContent,
      @NonNull TextView chooseThemeContent, @NonNull TextView tvChooseCar,
      @NonNull TextView tvChooseTalk, @NonNull TextView tvChooseTheme,
      @NonNull TextView tvCurrentPlace) {
    this.rootView = rootView;
    this.chooseCarContent = chooseCarContent;
    this.chooseTalkContent = chooseTalkContent;
    this.chooseThemeContent = chooseThemeContent;
    this.tvChooseCar = tvChooseCar;
    this.tvChooseTalk = tvChooseTalk;
    this.tvChooseTheme = tvChooseTheme;
    this.tvCurrentPlace = tvCurrentPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.post_bottom_chose, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomChoseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its ID.
    int id;
    // The lookup order is chooseCarContent, chooseTalkContent, chooseThemeContent, tvChooseCar,
    // tvChooseTalk, tvChooseTheme, tvCurrentPlace. For example, if tvChooseTalk is missing, the
    // error names it and the last two are never looked up.
    missingId: {
      id = R.id.chooseCarContent;
      TextView chooseCarContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarContent == null) {
        break missingId;
      }

      id = R.id.chooseTalkContent;
      TextView chooseTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseTalkContent == null) {
        break missingId;
      }

      id = R.id.chooseThemeContent;
      TextView chooseThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeContent == null) {
        break missingId;
      }

      id = R.id.tvChooseCar;
      TextView tvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCar == null) {
        break missingId;
      }

      id = R.id.tvChooseTalk;
      TextView tvChooseTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTalk == null) {
        break missingId;
      }

      id = R.id.tvChooseTheme;
      TextView tvChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTheme == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlace;
      TextView tvCurrentPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlace == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new PostBottomChoseBinding((LinearLayout) rootView, chooseCarContent,
          chooseTalkContent, chooseThemeContent, tvChooseCar, tvChooseTalk, tvChooseTheme,
          tvCurrentPlace);
    }
    // getResourceName turns the failing ID into its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
