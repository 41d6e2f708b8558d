/*
 * Binds the activity_post_detail layout, whose root is a RelativeLayout, to a holder with a final
 * field for each required child. These include a comment input area, an info bar with favorite,
 * support and share controls, a divider view, and a QuickRecyclerView. Both inflate methods end in
 * bind. bind looks up fifteen children in a fixed order and wraps the include child in a
 * CommonTopBarBinding, so the top bar's views are reached through that nested object. The holder
 * is built only after every lookup and the nested bind succeed.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class for comment_empty_area.
   */
  @NonNull
  public final View commentEmptyArea;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final CommonTopBarBinding include;

  @NonNull
  public final View line;

  /**
   * Despite the ll prefix, the view found for ll_favorite must be an ImageView. The lookup in bind
   * is typed to ImageView, and the field exposes only that type.
   */
  @NonNull
  public final ImageView llFavorite;

  @NonNull
  public final LinearLayout llInfoBar;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Like llFavorite, ll_support is held as an ImageView.
   */
  @NonNull
  public final ImageView llSupport;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView txtCancelComment;

  @NonNull
  public final TextView txtCommentBar;

  @NonNull
  public final TextView txtSubmitComment;

  /**
   * Parameters are positional and several share a type: three TextViews, three LinearLayouts, two
   * ImageViews and two plain Views. A reorder here that is not matched in bind would assign views
   * to the wrong fields without a compile error.
   */
  private ActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentEmptyArea, @NonNull LinearLayout commentLl,
      @NonNull EditText editComment, @NonNull FrameLayout flComment,
      @NonNull CommonTopBarBinding include, @NonNull View line, @NonNull ImageView llFavorite,
      @NonNull LinearLayout llInfoBar, @NonNull LinearLayout llShare, @NonNull ImageView llSupport,
      @NonNull QuickRecyclerView quickRecyclerView, @NonNull RelativeLayout rlComment,
      @NonNull TextView txtCancelComment, @NonNull TextView txtCommentBar,
      @NonNull TextView txtSubmitComment) {
    this.rootView = rootView;
    this.commentEmptyArea = commentEmptyArea;
    this.commentLl = commentLl;
    this.editComment = editComment;
    this.flComment = flComment;
    this.include = include;
    this.line = line;
    this.llFavorite = llFavorite;
    this.llInfoBar = llInfoBar;
    this.llShare = llShare;
    this.llSupport = llSupport;
    this.quickRecyclerView = quickRecyclerView;
    this.rlComment = rlComment;
    this.txtCancelComment = txtCancelComment;
    this.txtCommentBar = txtCommentBar;
    this.txtSubmitComment = txtSubmitComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a RelativeLayout for bind's cast to work. attachToParent true requires a
    // non-null parent, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, then breaks on null, leaving id naming the first missing
    // view. For example, with line and ll_share both absent, only line is reported, because it is
    // checked earlier.
    missingId: {
      id = R.id.comment_empty_area;
      View commentEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyArea == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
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

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // CommonTopBarBinding.bind does its own lookups inside the include view. A child missing
      // there throws from the nested bind, with that inner id, before line and the later ids are
      // checked.
      CommonTopBarBinding binding_include = CommonTopBarBinding.bind(include);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      ImageView llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_info_bar;
      LinearLayout llInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBar == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_support;
      ImageView llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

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

      id = R.id.txt_submit_comment;
      TextView txtSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitComment == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type is reported as
      // ClassCastException only when all fifteen ids resolve.
      return new ActivityPostDetailBinding((RelativeLayout) rootView, commentEmptyArea, commentLl,
          editComment, flComment, binding_include, line, llFavorite, llInfoBar, llShare, llSupport,
          quickRecyclerView, rlComment, txtCancelComment, txtCommentBar, txtSubmitComment);
    }
    // getResourceName converts the failing id to package:type/name form for the exception message.
    // The NullPointerException is thrown rather than returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
