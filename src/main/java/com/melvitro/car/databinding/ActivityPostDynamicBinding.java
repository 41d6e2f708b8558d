/*
 * Binds the activity_post_dynamic layout, whose LinearLayout root holds two included sub-layouts,
 * an EditText and a RecyclerView. bind finds each include as a plain View and immediately wraps it
 * with that sub-layout's own binding class. It then looks up postContent and recyclerView, and
 * builds the binding only after all four succeed. Each nested bind runs before the later lookups,
 * so an exception from a nested bind propagates before this class checks its remaining views.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityPostDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the first include, built from the include's root view.
   */
  @NonNull
  public final CommonTopBarReleaseBinding include;

  /**
   * Binding of the second include, built the same way.
   */
  @NonNull
  public final PostBottomChoseBinding includeDown;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPostDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarReleaseBinding include, @NonNull PostBottomChoseBinding includeDown,
      @NonNull EditText postContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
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
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The include's root is fetched as a plain View because its typed children are resolved by
      // CommonTopBarReleaseBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves the method directly, not through the
      // missingId block below.
      CommonTopBarReleaseBinding binding_include = CommonTopBarReleaseBinding.bind(include);

      id = R.id.includeDown;
      View includeDown = ViewBindings.findChildViewById(rootView, id);
      if (includeDown == null) {
        break missingId;
      }
      // Same pattern as the first include. A failure here happens before postContent and
      // recyclerView are looked up.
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

      return new ActivityPostDynamicBinding((LinearLayout) rootView, binding_include,
          binding_includeDown, postContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
