/*
 * Binds the activity_news_detail layout, whose root is a FrameLayout, to one holder with a final
 * field for each required child view. These cover the comment input area, the favorite, share and
 * comment-count bar, a progress bar, and the video and web containers. Both inflate methods end in
 * bind. bind looks up the children one by one in a fixed order and builds the holder only after
 * all of them are found. The title_main child is not stored as a raw view but wrapped in its own
 * CommonTopBarBinding, so the top bar's views are reached through titleMain.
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

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only the base View API is available without a cast; the lookup in
   * bind accepts a view of any class for this id.
   */
  @NonNull
  public final View commentEmptyArea;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final LinearLayout llCommentCount;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llInfoBar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * A nested binding rather than a view: its root is the title_main child found in this layout,
   * and its own fields hold the top bar's views.
   */
  @NonNull
  public final CommonTopBarBinding titleMain;

  @NonNull
  public final TextView txtCancelComment;

  @NonNull
  public final TextView txtCommentBar;

  @NonNull
  public final TextView txtCommentCounts;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtSubmitComment;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Parameters arrive in the order bind passes them, which follows the id lookups. Several share a
   * type (five TextViews, four LinearLayouts), so reordering them here without changing the call
   * in bind would silently swap fields instead of failing to compile.
   */
  private ActivityNewsDetailBinding(@NonNull FrameLayout rootView, @NonNull View commentEmptyArea,
      @NonNull EditText editComment, @NonNull FrameLayout flComment,
      @NonNull ImageView imgFavorite, @NonNull LinearLayout llCommentCount,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llInfoBar,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlComment, @NonNull CommonTopBarBinding titleMain,
      @NonNull TextView txtCancelComment, @NonNull TextView txtCommentBar,
      @NonNull TextView txtCommentCounts, @NonNull TextView txtShare,
      @NonNull TextView txtSubmitComment, @NonNull FrameLayout videoContainer,
      @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.commentEmptyArea = commentEmptyArea;
    this.editComment = editComment;
    this.flComment = flComment;
    this.imgFavorite = imgFavorite;
    this.llCommentCount = llCommentCount;
    this.llFavorite = llFavorite;
    this.llInfoBar = llInfoBar;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.progressBar = progressBar;
    this.rlComment = rlComment;
    this.titleMain = titleMain;
    this.txtCancelComment = txtCancelComment;
    this.txtCommentBar = txtCommentBar;
    this.txtCommentCounts = txtCommentCounts;
    this.txtShare = txtShare;
    this.txtSubmitComment = txtSubmitComment;
    this.videoContainer = videoContainer;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // Passing a parent with false still gives the root matching layout params without adding it.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
    // per call. For example, if both edit_comment and web_container are absent, the message names
    // edit_comment and web_container is never checked.
    missingId: {
      id = R.id.comment_empty_area;
      View commentEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyArea == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.ll_comment_count;
      LinearLayout llCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCount == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_info_bar;
      LinearLayout llInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBar == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.title_main;
      View titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }
      // CommonTopBarBinding.bind runs its own lookups inside the found view and can throw its own
      // missing-id error. That error would name a view of the top bar, not one of this layout.
      CommonTopBarBinding binding_titleMain = CommonTopBarBinding.bind(titleMain);

      id = R.id.txt_cancel_comment;
      TextView txtCancelComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelComment == null) {
        break missingId;
      }

      id = R.id.txt_comment_bar;
      TextView txtCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentBar == null) {
        break missingId;
      }

      id = R.id.txt_comment_counts;
      TextView txtCommentCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCounts == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_submit_comment;
      TextView txtSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitComment == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every id is present.
      return new ActivityNewsDetailBinding((FrameLayout) rootView, commentEmptyArea, editComment,
          flComment, imgFavorite, llCommentCount, llFavorite, llInfoBar, llRoot, llShare,
          progressBar, rlComment, binding_titleMain, txtCancelComment, txtCommentBar,
          txtCommentCounts, txtShare, txtSubmitComment, videoContainer, webContainer);
    }
    // Reached only through a break, so id still holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
