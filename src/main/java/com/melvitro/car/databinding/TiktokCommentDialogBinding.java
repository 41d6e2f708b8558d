/*
 * Binds the tiktok_comment_dialog tree, rooted in a FrameLayout, to fourteen public view
 * references, thirteen of which are looked up as descendants. inflate builds the tree, and bind
 * resolves each reference before the private constructor runs, so every public field is set and
 * non-null once a binding exists. One field, tiktokComment, is the root itself rather than a
 * looked-up child, so it and getRoot() return the same FrameLayout. The binding holds no other
 * state, and all fields point into one inflated tree.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class TiktokCommentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout commentEmptyArea;

  /**
   * QuickRecyclerView comes from this app's components package; bind only requires a view of that
   * type under comment_quick_recycler_view, and another type fails with ClassCastException.
   */
  @NonNull
  public final QuickRecyclerView commentQuickRecyclerView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout editFl;

  /**
   * Plain View, so any view type under empty_area passes bind.
   */
  @NonNull
  public final View emptyArea;

  @NonNull
  public final LinearLayout flComment;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Same object as rootView and getRoot(); it is set in bind without a lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout tiktokComment;

  @NonNull
  public final TextView txtCancelComment;

  @NonNull
  public final TextView txtSubmitComment;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind after every lookup has succeeded; it stores the references without
   * checking them again.
   */
  private TiktokCommentDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout commentEmptyArea,
      @NonNull QuickRecyclerView commentQuickRecyclerView, @NonNull EditText editComment,
      @NonNull FrameLayout editFl, @NonNull View emptyArea, @NonNull LinearLayout flComment,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlComment, @NonNull FrameLayout tiktokComment,
      @NonNull TextView txtCancelComment, @NonNull TextView txtSubmitComment,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.commentEmptyArea = commentEmptyArea;
    this.commentQuickRecyclerView = commentQuickRecyclerView;
    this.editComment = editComment;
    this.editFl = editFl;
    this.emptyArea = emptyArea;
    this.flComment = flComment;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.rlComment = rlComment;
    this.tiktokComment = tiktokComment;
    this.txtCancelComment = txtCancelComment;
    this.txtSubmitComment = txtSubmitComment;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiktokCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view; parent, if non-null, only lends its
    // layout params.
    View root = inflater.inflate(R.layout.tiktok_comment_dialog, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen ids are checked in the order below, and the first one not found ends the search. For
   * example, a tree missing both edit_comment and txt_title yields an exception naming only
   * edit_comment.
   */
  @NonNull
  public static TiktokCommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.comment_empty_area;
      LinearLayout commentEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyArea == null) {
        break missingId;
      }

      id = R.id.comment_quick_recycler_view;
      QuickRecyclerView commentQuickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentQuickRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_fl;
      FrameLayout editFl = ViewBindings.findChildViewById(rootView, id);
      if (editFl == null) {
        break missingId;
      }

      id = R.id.empty_area;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      LinearLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake_case ids around it, so the generated constant is
      // R.id.progressBar and renaming it in the layout changes this line.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      // findChildViewById only searches descendants and would not return rootView, so the root is
      // taken directly. A root that is not a FrameLayout throws ClassCastException here, after ten
      // lookups have already passed.
      FrameLayout tiktokComment = (FrameLayout) rootView;

      id = R.id.txt_cancel_comment;
      TextView txtCancelComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelComment == null) {
        break missingId;
      }

      id = R.id.txt_submit_comment;
      TextView txtSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitComment == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root a second time; both casts yield the same object, so rootView and
      // tiktokComment are identical.
      return new TiktokCommentDialogBinding((FrameLayout) rootView, btnClose, commentEmptyArea,
          commentQuickRecyclerView, editComment, editFl, emptyArea, flComment, loadingView,
          progressBar, rlComment, tiktokComment, txtCancelComment, txtSubmitComment, txtTitle);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
