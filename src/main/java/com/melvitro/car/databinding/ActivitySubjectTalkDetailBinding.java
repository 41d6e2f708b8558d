/*
 * Inflates or wraps the detail layout, resolves its views by id once and keeps them in final
 * fields. bind checks each required view in turn and throws on the first one absent. The included
 * top bar is checked for presence here, then bound through its own binding class, which checks its
 * inner views.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

/**
 * Binds activity_subject_talk_detail: the post list, the transparent top bar laid over it and the
 * add button. All three are required.
 */
public final class ActivitySubjectTalkDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  /**
   * A binding of an included layout, not a view; its root is reached through
   * toolbarTitle.getRoot().
   */
  @NonNull
  public final CommonTopBarTransparentBinding toolbarTitle;

  private ActivitySubjectTalkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAdd, @NonNull QuickRecyclerView quickRecyclerView,
      @NonNull CommonTopBarTransparentBinding toolbarTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.quickRecyclerView = quickRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectTalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only shapes layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subject_talk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectTalkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      CommonTopBarTransparentBinding binding_toolbarTitle =
          CommonTopBarTransparentBinding.bind(toolbarTitle);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivitySubjectTalkDetailBinding((RelativeLayout) rootView, btnAdd,
          quickRecyclerView, binding_toolbarTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. com.melvitro.car:id/btn_add, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
