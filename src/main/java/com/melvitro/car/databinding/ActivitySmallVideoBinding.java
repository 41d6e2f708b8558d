/*
 * Binds the activity_small_video layout, a LinearLayout root with a FrameLayout container and an
 * included top bar wrapped in its own CommonTopBarBinding. inflate builds the tree and hands it to
 * bind. bind finds container and then the include by ID, binds the include, and returns the
 * binding; a missing ID makes it throw a NullPointerException naming that ID.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivitySmallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTopBarBinding include;

  private ActivitySmallVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonTopBarBinding include) {
    this.rootView = rootView;
    this.container = container;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always this layout's root; the view is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and only then bound by CommonTopBarBinding, so
      // callers reach the top bar through that binding rather than through the raw View.
      CommonTopBarBinding binding_include = CommonTopBarBinding.bind(include);

      return new ActivitySmallVideoBinding((LinearLayout) rootView, container, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
