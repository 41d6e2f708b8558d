/*
 * Binds the fragment_second_hand_car layout: a LinearLayout root holding an included top bar and a
 * QuickGridView. bind finds the include view by id and passes it to
 * FragmentSecondHandTopBarBinding.bind, so the top bar's own children are resolved before the grid
 * is looked up. A missing view anywhere in that chain ends in a NullPointerException naming it.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.quickrecyclerview.QuickGridView;

public final class FragmentSecondHandCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included view, giving access to its button, search bar and suggestion text.
   */
  @NonNull
  public final FragmentSecondHandTopBarBinding include;

  @NonNull
  public final QuickGridView quickRecyclerView;

  private FragmentSecondHandCarBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSecondHandTopBarBinding include,
      @NonNull QuickGridView quickRecyclerView) {
    this.rootView = rootView;
    this.include = include;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root for bind. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_second_hand_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind throws on its own if one of the top bar's children is missing, so that
      // failure names the top bar's id rather than include.
      FragmentSecondHandTopBarBinding binding_include = FragmentSecondHandTopBarBinding.bind(include);

      id = R.id.quick_recycler_view;
      QuickGridView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      return new FragmentSecondHandCarBinding((LinearLayout) rootView, binding_include,
          quickRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
