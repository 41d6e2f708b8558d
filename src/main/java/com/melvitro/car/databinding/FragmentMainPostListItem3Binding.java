/*
 * Holds references to the seven required child views of fragment_main_post_list_item_3 and its
 * LinearLayout root. The child set and lookup order match FragmentMainPostListItem1Binding; only
 * the root type differs. inflate creates the layout and delegates to bind, which returns a binding
 * once every child is found. Otherwise bind throws a NullPointerException naming the first missing
 * view.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainPostListItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtReadTimes;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private FragmentMainPostListItem3Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull FrameLayout imgArea,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtReadTimes, @NonNull TextView txtSource,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgArea = imgArea;
    this.imgVideoSign = imgVideoSign;
    this.txtReadTimes = txtReadTimes;
    this.txtSource = txtSource;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPostListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the new root unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPostListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the view given to bind is always the layout's root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_main_post_list_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPostListItem3Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id whose view was
    // missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_area;
      FrameLayout imgArea = rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_video_sign;
      ImageView imgVideoSign = rootView.findViewById(id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.txt_read_times;
      TextView txtReadTimes = rootView.findViewById(id);
      if (txtReadTimes == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = rootView.findViewById(id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a ConstraintLayout root would throw
      // ClassCastException here, while FragmentMainPostListItem1Binding accepts that root type.
      return new FragmentMainPostListItem3Binding((LinearLayout) rootView, imageView, imgArea,
          imgVideoSign, txtReadTimes, txtSource, txtTime, txtTitle);
    }
    // Example: with every view present except txt_title, id is R.id.txt_title when the block ends,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
