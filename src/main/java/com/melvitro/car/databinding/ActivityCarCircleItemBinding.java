/*
 * Binds the activity_car_circle_item layout: two TextViews, desc and name, and an ImageView under
 * a LinearLayout root. inflate creates the tree and hands it to bind, which resolves the three
 * children in the order desc, imageView, name and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityCarCircleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  private ActivityCarCircleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView imageView, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view. With attachToParent true it is added through addView
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCarCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarCircleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a missing imageView produces a message with its own
    // resource name even though desc was found.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three children are non-null at this point, and the root cast throws if the layout's
      // top element is not a LinearLayout.
      return new ActivityCarCircleItemBinding((LinearLayout) rootView, desc, imageView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
