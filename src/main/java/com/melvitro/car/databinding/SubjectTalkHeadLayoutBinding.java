/*
 * Wraps the subject_talk_head_layout tree, whose root is a single ImageView with no bound
 * children, so the binding carries only that root.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public final class SubjectTalkHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SubjectTalkHeadLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTalkHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTalkHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ImageView itself rather than the parent, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.subject_talk_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTalkHeadLayoutBinding bind(@NonNull View rootView) {
    // With no children to resolve, null is the only case checked here; a non-null view that is not
    // an ImageView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubjectTalkHeadLayoutBinding((ImageView) rootView);
  }
}
