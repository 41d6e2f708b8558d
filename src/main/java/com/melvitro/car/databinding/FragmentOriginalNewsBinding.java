/*
 * Wraps the original-news layout, whose root view is itself a QuickRecyclerView. The binding
 * therefore holds no child fields, and getRoot returns the list directly. inflate builds the view,
 * and bind only checks and casts it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentOriginalNewsBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentOriginalNewsBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOriginalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true also requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_original_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginalNewsBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, which is not enforced at run time; a null root fails
    // here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a QuickRecyclerView.
    return new FragmentOriginalNewsBinding((QuickRecyclerView) rootView);
  }
}
