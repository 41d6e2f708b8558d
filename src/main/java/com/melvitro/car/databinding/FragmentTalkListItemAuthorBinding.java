/*
 * Holds references to the avatar image and the author and time text views of
 * fragment_talk_list_item_author, under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind, which looks up the three children in order and returns a binding only
 * if all are found. Otherwise bind throws a NullPointerException naming the missing view.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTalkListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtTime;

  private FragmentTalkListItemAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull TextView txtAuthor,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.txtAuthor = txtAuthor;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by addView afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_talk_list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkListItemAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view; for example, id is R.id.txt_author if only the avatar was found.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = rootView.findViewById(id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = rootView.findViewById(id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTalkListItemAuthorBinding((ConstraintLayout) rootView, avatarAuthor,
          txtAuthor, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
