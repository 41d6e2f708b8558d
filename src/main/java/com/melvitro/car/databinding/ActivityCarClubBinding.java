/*
 * Binds the activity_car_club layout: a FrameLayout container and an included top bar, wrapped as
 * a nested CommonTopBarBinding, under a LinearLayout root. inflate builds the tree and passes it
 * to bind, which finds both children and binds the included view before building this object.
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

public final class ActivityCarClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTopBarBinding include;

  private ActivityCarClubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonTopBarBinding include) {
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
  public static ActivityCarClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only after inflation and only when attachToParent is true, and a null
   * parent with true throws at addView.
   */
  @NonNull
  public static ActivityCarClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is fetched as a plain View because the nested binding determines what type its
      // root has.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by CommonTopBarBinding.bind is not caught here, so it bypasses the
      // missing-view message below.
      CommonTopBarBinding binding_include = CommonTopBarBinding.bind(include);

      return new ActivityCarClubBinding((LinearLayout) rootView, container, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
