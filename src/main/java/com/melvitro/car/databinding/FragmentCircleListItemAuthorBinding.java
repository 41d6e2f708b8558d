/*
 * Gives typed access to the fragment_circle_list_item_author layout under a ConstraintLayout root.
 * bind takes the root itself as authorBar, then looks up the avatar_author, care_tv, img_v and
 * txt_author children in that order and passes them to the private constructor. If any child is
 * missing it throws, naming the first missing ID. inflate creates the layout and delegates to
 * bind.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCircleListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot() and authorBar return one view.
   */
  @NonNull
  public final ConstraintLayout authorBar;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView careTv;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final TextView txtAuthor;

  private FragmentCircleListItemAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorBar, @NonNull ShapeableImageView avatarAuthor,
      @NonNull TextView careTv, @NonNull ImageView imgV, @NonNull TextView txtAuthor) {
    this.rootView = rootView;
    this.authorBar = authorBar;
    this.avatarAuthor = avatarAuthor;
    this.careTv = careTv;
    this.imgV = imgV;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind expects; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_circle_list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemAuthorBinding bind(@NonNull View rootView) {
    // The root view itself is the author bar.
    ConstraintLayout authorBar = (ConstraintLayout) rootView;

    // authorBar is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the ID checks run. The lookups below search the root's children,
    // which is why authorBar needs none.
    int id;
    // Example: with avatar_author and care_tv present but img_v absent, the break leaves id as
    // R.id.img_v, and that name goes into the message.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.care_tv;
      TextView careTv = ViewBindings.findChildViewById(rootView, id);
      if (careTv == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same view as authorBar.
      return new FragmentCircleListItemAuthorBinding((ConstraintLayout) rootView, authorBar,
          avatarAuthor, careTv, imgV, txtAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
