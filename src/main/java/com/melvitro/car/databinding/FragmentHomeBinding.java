/*
 * Binds the home screen layout: a LinearLayout holding a tab-more ImageView, an included top bar,
 * a MySlidingScaleTabLayout and a ViewPager. inflate reads the layout and calls bind, which finds
 * each child by id in order. The included top bar is bound in turn through
 * FragmentHomeTopBarBinding.bind, so the holder exposes it as a nested binding beside the tab
 * layout and pager.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.components.MySlidingScaleTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabMore;

  /**
   * A nested binding rather than a View; its getRoot gives the included view and its own fields
   * give that bar's children.
   */
  @NonNull
  public final FragmentHomeTopBarBinding include;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; reached only from bind once all four children, including the nested binding, exist.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTabMore,
      @NonNull FragmentHomeTopBarBinding include, @NonNull MySlidingScaleTabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgTabMore = imgTabMore;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so bind receives the
    // inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_tab_more;
      ImageView imgTabMore = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMore == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to FragmentHomeTopBarBinding.bind.
      // Anything that call throws is not caught here, so it escapes directly instead of reaching
      // the message at the end of this method.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentHomeTopBarBinding binding_include = FragmentHomeTopBarBinding.bind(include);

      // The lookup order means a missing tablayout leaves viewpager unsearched, and the message
      // names tablayout.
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, imgTabMore, binding_include, tablayout,
          viewpager);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
