/*
 * Binds the views of the activity_select_second_car_brand_dialog layout into typed fields so
 * callers avoid repeated findViewById lookups. Callers either inflate the layout, which creates
 * the view tree and then hands it to bind, or call bind directly on an existing tree. bind looks
 * up each required child by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The root is itself an EmptyView and is exposed both by getRoot and by the
 * emptyView field.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;

public final class ActivitySelectSecondCarBrandDialogBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FragmentTabSelectCarItemTitleBinding mSuspensionBar;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView sidebarDialog;

  private ActivitySelectSecondCarBrandDialogBinding(@NonNull EmptyView rootView,
      @NonNull FrameLayout content, @NonNull EmptyView emptyView, @NonNull ListView listView,
      @NonNull FragmentTabSelectCarItemTitleBinding mSuspensionBar, @NonNull SideBar sidebar,
      @NonNull TextView sidebarDialog) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.listView = listView;
    this.mSuspensionBar = mSuspensionBar;
    this.sidebar = sidebar;
    this.sidebarDialog = sidebarDialog;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSecondCarBrandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSecondCarBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attaching is
    // left false here and done by addView below only when requested, so both paths end in the same
    // call to bind.
    View root = inflater.inflate(R.layout.activity_select_second_car_brand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSecondCarBrandDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this block leaves id
    // holding the ID that was not found, which the lines after the block turn into its resource
    // name.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed here: the root view itself is cast, so emptyView and getRoot return
      // the same object.
      EmptyView emptyView = (EmptyView) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mSuspensionBar;
      View mSuspensionBar = ViewBindings.findChildViewById(rootView, id);
      if (mSuspensionBar == null) {
        break missingId;
      }
      // The included title bar view is wrapped by its own binding class rather than stored as a
      // plain View.
      FragmentTabSelectCarItemTitleBinding binding_mSuspensionBar = FragmentTabSelectCarItemTitleBinding.bind(mSuspensionBar);

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.sidebarDialog;
      TextView sidebarDialog = ViewBindings.findChildViewById(rootView, id);
      if (sidebarDialog == null) {
        break missingId;
      }

      return new ActivitySelectSecondCarBrandDialogBinding((EmptyView) rootView, content, emptyView,
          listView, binding_mSuspensionBar, sidebar, sidebarDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
