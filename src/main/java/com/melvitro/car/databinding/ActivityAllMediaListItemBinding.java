/*
 * Holds the views of one item in the activity_all_media_list_item layout: a ShapeableImageView
 * cover, an ImageView and four TextViews, all under a LinearLayout root. inflate creates the tree
 * with the requested parent and passes it to bind, which resolves each child or throws. The six
 * child fields are final and set once in the private constructor, so a binding always refers to
 * the views of the single tree it was bound to.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAllMediaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as ShapeableImageView, so the view with the img_cover id must be that class
   * or a subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtFans;

  @NonNull
  public final TextView txtFocus;

  @NonNull
  public final TextView txtTitle;

  private ActivityAllMediaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgCover, @NonNull ImageView imgV, @NonNull TextView txtDesc,
      @NonNull TextView txtFans, @NonNull TextView txtFocus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgV = imgV;
    this.txtDesc = txtDesc;
    this.txtFans = txtFans;
    this.txtFocus = txtFocus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The view is attached only when
   * attachToParent is true, and parent must then not be null.
   */
  @NonNull
  public static ActivityAllMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in field order and id is updated before each. When one fails, the message
   * names that view, e.g. Missing required view with ID: com.melvitro.car:id/txt_fans.
   */
  @NonNull
  public static ActivityAllMediaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break.
    missingId: {
      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_fans;
      TextView txtFans = ViewBindings.findChildViewById(rootView, id);
      if (txtFans == null) {
        break missingId;
      }

      id = R.id.txt_focus;
      TextView txtFocus = ViewBindings.findChildViewById(rootView, id);
      if (txtFocus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the root must be a LinearLayout, or this
      // cast throws.
      return new ActivityAllMediaListItemBinding((LinearLayout) rootView, imgCover, imgV, txtDesc,
          txtFans, txtFocus, txtTitle);
    }
    // getResourceName turns the failing id into package:type/name form, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
