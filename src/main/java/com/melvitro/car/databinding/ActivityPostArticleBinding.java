/*
 * Binds the activity_post_article layout, whose root is a LinearLayout, to a holder for an add
 * ImageView, the postContent EditText, a RecyclerView and two included sub-layouts. The included
 * views found under include and includeDown are each wrapped in their own binding,
 * CommonTopBarReleaseBinding and PostBottomChoseBinding. Their inner views are therefore reached
 * through those nested objects rather than through fields here. inflate always ends in bind, which
 * builds the holder only when every lookup and both nested binds succeed.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityPostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Its root is the view with id include. Its fields come from CommonTopBarReleaseBinding.bind on
   * that view.
   */
  @NonNull
  public final CommonTopBarReleaseBinding include;

  /**
   * Built from the view with id includeDown by PostBottomChoseBinding.bind.
   */
  @NonNull
  public final PostBottomChoseBinding includeDown;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPostArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull CommonTopBarReleaseBinding include, @NonNull PostBottomChoseBinding includeDown,
      @NonNull EditText postContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.add = add;
    this.include = include;
    this.includeDown = includeDown;
    this.postContent = postContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the parent is used there
    // without a check.
    View root = inflater.inflate(R.layout.activity_post_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a child missing inside the included layout throws
      // from there. Its message names that inner id, and the later lookups for includeDown,
      // postContent and recyclerView are never reached.
      CommonTopBarReleaseBinding binding_include = CommonTopBarReleaseBinding.bind(include);

      id = R.id.includeDown;
      View includeDown = ViewBindings.findChildViewById(rootView, id);
      if (includeDown == null) {
        break missingId;
      }
      PostBottomChoseBinding binding_includeDown = PostBottomChoseBinding.bind(includeDown);

      id = R.id.postContent;
      EditText postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. add, postContent and
      // recyclerView have distinct types, but the two nested bindings are told apart only by
      // position and type.
      return new ActivityPostArticleBinding((LinearLayout) rootView, add, binding_include,
          binding_includeDown, postContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
