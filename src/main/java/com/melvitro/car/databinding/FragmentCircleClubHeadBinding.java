/*
 * Gives typed access to the fragment_circle_club_head layout: a ShapeableImageView and a TextView
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind requires
 * both views and, if either is absent, throws with the missing view's resource name, so a returned
 * binding never holds null fields.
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

public final class FragmentCircleClubHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView clubImg;

  @NonNull
  public final TextView clubName;

  private FragmentCircleClubHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView clubImg, @NonNull TextView clubName) {
    this.rootView = rootView;
    this.clubImg = clubImg;
    this.clubName = clubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleClubHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleClubHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back for bind. attachToParent then adds
    // it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_circle_club_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleClubHeadBinding bind(@NonNull View rootView) {
    int id;
    // clubImg is looked up before clubName, so when both are missing only clubImg is named; a
    // break skips the return and reaches the throw below.
    missingId: {
      id = R.id.clubImg;
      ShapeableImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentCircleClubHeadBinding((LinearLayout) rootView, clubImg, clubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
