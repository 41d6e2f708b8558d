/*
 * Binds the subject_talk_detail_head_layout tree, whose root is a ConstraintLayout, to seven typed
 * child references. inflate builds the tree and passes it to bind. bind resolves the children in
 * declaration order and runs the private constructor only once all seven are found. The references
 * are fixed for the life of the binding and point into the single tree returned by getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class SubjectTalkDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainInfo;

  @NonNull
  public final TextView moreTalk;

  /**
   * Declared as a plain View, so bind accepts any view type under round_bar, and callers that need
   * a subclass must cast.
   */
  @NonNull
  public final View roundBar;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView talkContent;

  @NonNull
  public final TextView talkTitle;

  /**
   * A child of another type under top_bg would fail the assignment in bind with ClassCastException
   * rather than be reported as missing.
   */
  @NonNull
  public final ImageView topBg;

  private SubjectTalkDetailHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainInfo, @NonNull TextView moreTalk, @NonNull View roundBar,
      @NonNull TextView seeCount, @NonNull TextView talkContent, @NonNull TextView talkTitle,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.mainInfo = mainInfo;
    this.moreTalk = moreTalk;
    this.roundBar = roundBar;
    this.seeCount = seeCount;
    this.talkContent = talkContent;
    this.talkTitle = talkTitle;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTalkDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTalkDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own ConstraintLayout root, which bind
    // needs. The parent, when given, only lends its layout params.
    View root = inflater.inflate(R.layout.subject_talk_detail_head_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Missing children are reported one at a time in the check order main_info, more_talk,
   * round_bar, see_count, talk_content, talk_title, top_bg. For example, a tree lacking both
   * more_talk and see_count yields a message naming only more_talk.
   */
  @NonNull
  public static SubjectTalkDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.main_info;
      LinearLayout mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.more_talk;
      TextView moreTalk = ViewBindings.findChildViewById(rootView, id);
      if (moreTalk == null) {
        break missingId;
      }

      id = R.id.round_bar;
      View roundBar = ViewBindings.findChildViewById(rootView, id);
      if (roundBar == null) {
        break missingId;
      }

      id = R.id.see_count;
      TextView seeCount = ViewBindings.findChildViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.talk_content;
      TextView talkContent = ViewBindings.findChildViewById(rootView, id);
      if (talkContent == null) {
        break missingId;
      }

      id = R.id.talk_title;
      TextView talkTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new SubjectTalkDetailHeadLayoutBinding((ConstraintLayout) rootView, mainInfo, moreTalk,
          roundBar, seeCount, talkContent, talkTitle, topBg);
    }
    // id still holds the value assigned just before the failed lookup, so the name matches the
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
