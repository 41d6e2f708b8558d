/*
 * Binds the small-video item layout, whose root is a HomeVideoItemLayout, to six typed child
 * views: a cover image, an avatar image, a plain image, and author, play-count and title text.
 * inflate creates the view tree and bind resolves the children in a fixed order. bind stops at the
 * first absent child and throws with its resource name, so a caller gets either a complete binding
 * or an exception, never a partly filled one.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.HomeVideoItemLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainRecommendListItemSmallVideoItemBinding implements ViewBinding {
  @NonNull
  private final HomeVideoItemLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * imgAvatar and imgCover are Material ShapeableImageView instances, so they accept shape
   * appearance settings that a plain ImageView such as imageView2 does not.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtPlayCounts;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor does no checks of its own; the non-null guarantee on these fields comes from
   * bind, its only caller.
   */
  private FragmentMainRecommendListItemSmallVideoItemBinding(@NonNull HomeVideoItemLayout rootView,
      @NonNull ImageView imageView2, @NonNull ShapeableImageView imgAvatar,
      @NonNull ShapeableImageView imgCover, @NonNull TextView txtAuthor,
      @NonNull TextView txtPlayCounts, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.txtAuthor = txtAuthor;
    this.txtPlayCounts = txtPlayCounts;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public HomeVideoItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_recommend_list_item_small_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendListItemSmallVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order imageView2, img_avatar, img_cover, txt_author, txt_play_counts,
    // txt_title. If both img_cover and txt_title are missing, only img_cover is reported, because
    // the block is left at the first null.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_play_counts;
      TextView txtPlayCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayCounts == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a HomeVideoItemLayout; otherwise this cast throws ClassCastException, and
      // it does so only after all six children were found.
      return new FragmentMainRecommendListItemSmallVideoItemBinding((HomeVideoItemLayout) rootView,
          imageView2, imgAvatar, imgCover, txtAuthor, txtPlayCounts, txtTitle);
    }
    // getResourceName turns the int id into a readable package-qualified name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
