/*
 * Holds references to the three image views and four text views of fragment_main_post_list_item_2,
 * under a LinearLayout root. inflate creates the layout and passes its root to bind, which finds
 * each child by id in the order img1, img2, img3, then the text views. bind builds the binding
 * only when all seven exist. The first missing view ends the lookup and produces a
 * NullPointerException carrying its resource name.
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

import com.melvitro.car.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMainPostListItem2Binding implements ViewBinding {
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

  private FragmentMainPostListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull TextView txtReadTimes,
      @NonNull TextView txtSource, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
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
  public static FragmentMainPostListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no source for the root's layout parameters, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPostListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so bind sees the layout root itself; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_post_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPostListItem2Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it identifies the first required view that
    // findViewById did not return.
    int id;
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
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

      // The cast needs the inflated root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentMainPostListItem2Binding((LinearLayout) rootView, img1, img2, img3,
          txtReadTimes, txtSource, txtTime, txtTitle);
    }
    // For example, if img1 exists but img2 does not, id is R.id.img2 and getResourceName turns it
    // into the readable name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
