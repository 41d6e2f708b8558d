/*
 * Binds the club section header of the circle news list: a LinearLayout holding a RecyclerView of
 * club content and a TextView for viewing more. inflate reads the header layout and calls bind,
 * which requires both children and returns a holder. The list and the "more" text are then reached
 * through the holder's fields.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;

/**
 * 车友会模块
 */
public final class FragmentCircleNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 展示车友会内容
   */
  @NonNull
  public final RecyclerView headRecyclerView;

  /**
   * 点击查看更多
   */
  @NonNull
  public final TextView moreClub;

  /**
   * Private; only bind creates instances, after both children are found.
   */
  private FragmentCircleNewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headRecyclerView, @NonNull TextView moreClub) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
    this.moreClub = moreClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate so bind always gets this
    // layout's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_circle_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNewsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // headRecyclerView is searched first, so if it is missing, moreClub is never searched and the
    // message names headRecyclerView.
    missingId: {
      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreClub;
      TextView moreClub = ViewBindings.findChildViewById(rootView, id);
      if (moreClub == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException.
      return new FragmentCircleNewsHeaderBinding((LinearLayout) rootView, headRecyclerView,
          moreClub);
    }
    // id still holds the view that was not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
