/*
 * Wraps the activity_add_title layout. inflate builds the view tree and hands the root to bind,
 * which looks up the content EditText and the inputCount TextView and keeps them together with the
 * LinearLayout root. Callers then use the public fields instead of looking the views up again.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

public final class ActivityAddTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView inputCount;

  private ActivityAddTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView inputCount) {
    this.rootView = rootView;
    this.content = content;
    this.inputCount = inputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached, so parent only supplies layout parameters. It is added
   * afterwards only when attachToParent is true, and a null parent then throws at addView.
   */
  @NonNull
  public static ActivityAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the break leaves id naming that view
    // and the exception reports its resource name. The root is also cast to LinearLayout, which
    // throws ClassCastException for any other type.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inputCount;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      return new ActivityAddTitleBinding((LinearLayout) rootView, content, inputCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
