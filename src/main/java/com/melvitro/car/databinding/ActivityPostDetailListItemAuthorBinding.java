/*
 * Binds the activity_post_detail_list_item_author layout: a LinearLayout root holding an avatar
 * ShapeableImageView and four TextViews. inflate builds the tree and delegates to bind. bind
 * resolves the five children in declaration order and passes them to the private constructor, so
 * every public field is non-null once an instance exists. The first child that cannot be found
 * stops the lookups and is named in a NullPointerException.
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

public final class ActivityPostDetailListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView careBtn;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAuthor;

  /**
   * Private, so the only way in is through bind, after all five lookups succeed.
   */
  private ActivityPostDetailListItemAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull TextView careBtn,
      @NonNull TextView timeInfo, @NonNull TextView title, @NonNull TextView txtAuthor) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.careBtn = careBtn;
    this.timeInfo = timeInfo;
    this.title = title;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With attachToParent true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_post_detail_list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailListItemAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run avatar_author, careBtn, timeInfo, title, txt_author. If, say, timeInfo is
    // absent, id is R.id.timeInfo when the block is left, and title and txt_author are never
    // checked.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.careBtn;
      TextView careBtn = ViewBindings.findChildViewById(rootView, id);
      if (careBtn == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      return new ActivityPostDetailListItemAuthorBinding((LinearLayout) rootView, avatarAuthor,
          careBtn, timeInfo, title, txtAuthor);
    }
    // Reached only after a break, so id is the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
