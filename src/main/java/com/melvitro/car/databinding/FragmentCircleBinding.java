/*
 * Gives typed access to the fragment_circle layout: an included top bar, a MySlidingScaleTabLayout
 * and a ViewPager under a LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind finds the three views in order, wraps the included one in its own
 * FragmentHomeTopBarBinding and passes all of them to the private constructor; any missing view
 * makes bind throw instead.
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
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.components.MySlidingScaleTabLayout;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object rather than the raw included view.
   */
  @NonNull
  public final FragmentHomeTopBarBinding include;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCircleBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentHomeTopBarBinding include, @NonNull MySlidingScaleTabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.include = include;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    int id;
    // The include lookup comes first and its nested binding is built before tablayout and
    // viewpager are searched for, so a missing include is reported ahead of them.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentHomeTopBarBinding binding_include = FragmentHomeTopBarBinding.bind(include);

      id = R.id.tablayout;
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCircleBinding((LinearLayout) rootView, binding_include, tablayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
