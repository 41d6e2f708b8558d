/*
 * Binds a news item with three ShapeableImageViews and four TextViews for read count, source, time
 * and title, all under a LinearLayout root. The inflated layout is common_news_item_2, and inflate
 * always passes its root to bind. bind checks the seven children in field order, builds the
 * binding only when all exist, and otherwise throws with the first missing id's resource name.
 * Each field is final and set once, so one instance serves for the life of its views.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CommonNewsItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final TextView txtReadTimes;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only through bind, so all eight arguments are non-null views from the same layout
   * tree.
   */
  private CommonNewsItem2Binding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img1,
      @NonNull ShapeableImageView img2, @NonNull ShapeableImageView img3,
      @NonNull TextView txtReadTimes, @NonNull TextView txtSource, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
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
  public static CommonNewsItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes produce no layout parameters.
    // The caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewsItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.common_news_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewsItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The three images are looked up first. If img2 is missing, the error names img2 even when
      // the text views are also absent.
      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // The same text ids appear in the other news item layouts, but each lookup searches only
      // under this rootView.
      id = R.id.txt_read_times;
      TextView txtReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTimes == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new CommonNewsItem2Binding((LinearLayout) rootView, img1, img2, img3, txtReadTimes,
          txtSource, txtTime, txtTitle);
    }
    // getResourceName gives the package, type and entry name, so the message shows which id in
    // this layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
