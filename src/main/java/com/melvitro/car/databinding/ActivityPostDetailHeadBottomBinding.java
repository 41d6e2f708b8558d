/*
 * Wraps the inflated activity_post_detail_head_bottom layout, whose root is a LinearLayout, and
 * holds typed references to eight child views so callers need not look them up again. Either
 * inflate overload creates the view tree and hands it to bind; bind can also be called directly on
 * a view that is already inflated. bind resolves each child ID in a fixed order and builds the
 * instance through the private constructor. Every reference is final and set once, so the object
 * mirrors only the tree it was built from. A missing child, or a root of another type, makes bind
 * throw instead of returning a partial binding.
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

public final class ActivityPostDetailHeadBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLl;

  @NonNull
  public final LinearLayout circleSubjectLl;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final LinearLayout locationLl;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView supportBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found.
   */
  private ActivityPostDetailHeadBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLl, @NonNull LinearLayout circleSubjectLl,
      @NonNull TextView circleTv, @NonNull LinearLayout locationLl, @NonNull TextView locationTv,
      @NonNull LinearLayout subjectLl, @NonNull TextView subjectTv, @NonNull TextView supportBtn) {
    this.rootView = rootView;
    this.circleLl = circleLl;
    this.circleSubjectLl = circleSubjectLl;
    this.circleTv = circleTv;
    this.locationLl = locationLl;
    this.locationTv = locationTv;
    this.subjectLl = subjectLl;
    this.subjectTv = subjectTv;
    this.supportBtn = supportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach to the step below. parent must be non-null when attachToParent is
    // true, because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_post_detail_head_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if circle_Ll and circle_subject_Ll resolve but circle_tv does not, id is
    // R.id.circle_tv and the message names that entry. Only the first missing view is reported.
    missingId: {
      id = R.id.circle_Ll;
      LinearLayout circleLl = ViewBindings.findChildViewById(rootView, id);
      if (circleLl == null) {
        break missingId;
      }

      id = R.id.circle_subject_Ll;
      LinearLayout circleSubjectLl = ViewBindings.findChildViewById(rootView, id);
      if (circleSubjectLl == null) {
        break missingId;
      }

      id = R.id.circle_tv;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.location_Ll;
      LinearLayout locationLl = ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.subject_Ll;
      LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      TextView supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPostDetailHeadBottomBinding((LinearLayout) rootView, circleLl,
          circleSubjectLl, circleTv, locationLl, locationTv, subjectLl, subjectTv, supportBtn);
    }
    // getResourceName gives the ID in its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
