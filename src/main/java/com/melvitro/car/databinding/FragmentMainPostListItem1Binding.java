/*
 * Holds references to the eight required child views of fragment_main_post_list_item_1 plus its
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which looks up each
 * child by id in declaration order. bind stops at the first missing child and throws a
 * NullPointerException naming it. Every field is final and set once by the private constructor, so
 * a binding never changes which views it points to.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainPostListItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView txtVideoTime;

  private FragmentMainPostListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull FrameLayout imgArea,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtReadTimes, @NonNull TextView txtSource,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtVideoTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgArea = imgArea;
    this.imgVideoSign = imgVideoSign;
    this.txtReadTimes = txtReadTimes;
    this.txtSource = txtSource;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtVideoTime = txtVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPostListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment; the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPostListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means bind always receives the
    // layout's own root. parent is still passed so layout parameters come from it, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_post_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPostListItem1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before calling findViewById, so a break leaves id set to the missing
    // view and the error below can name it.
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

      id = R.id.txt_video_time;
      TextView txtVideoTime = rootView.findViewById(id);
      if (txtVideoTime == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means this binding fits only a layout whose root is that type;
      // FragmentMainPostListItem3Binding holds the same child views but casts to LinearLayout.
      return new FragmentMainPostListItem1Binding((ConstraintLayout) rootView, imageView, imgArea,
          imgVideoSign, txtReadTimes, txtSource, txtTime, txtTitle, txtVideoTime);
    }
    // Example: if imageView, img_area and img_video_sign are found but txt_read_times is not, the
    // message ends with the resource name for R.id.txt_read_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
