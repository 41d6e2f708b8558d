/*
 * Gives typed access to the views of the fragment_choose_car_by_brand layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up eight required views in a
 * fixed order, turns the two included sub-layouts into their own binding objects and passes
 * everything to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partial binding, so every public field of a returned instance is non-null.
 */
package com.melvitro.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;

public final class FragmentChooseCarByBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FragmentHomeTopBarBinding include;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FragmentNewTabSelectCarItemTitleBinding mSuspensionBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView sidebarDialog;

  private FragmentChooseCarByBrandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull EmptyView emptyView,
      @NonNull FragmentHomeTopBarBinding include, @NonNull ListView listView,
      @NonNull FragmentNewTabSelectCarItemTitleBinding mSuspensionBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SideBar sidebar,
      @NonNull TextView sidebarDialog) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.include = include;
    this.listView = listView;
    this.mSuspensionBar = mSuspensionBar;
    this.refreshLayout = refreshLayout;
    this.sidebar = sidebar;
    this.sidebarDialog = sidebarDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarByBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarByBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters can be resolved, but the view is never attached
    // here. With attachToRoot true the inflater would return the parent rather than the layout's
    // root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_choose_car_by_brand, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarByBrandBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when a break leaves the labelled block it names
    // the view that was missing.
    int id;
    // Any null lookup breaks out of this block and skips the return. Lookups run in a fixed order,
    // so only the first missing view is reported: with content present but empty_view absent, id
    // still holds R.id.empty_view at the break.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentHomeTopBarBinding binding_include = FragmentHomeTopBarBinding.bind(include);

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
      FragmentNewTabSelectCarItemTitleBinding binding_mSuspensionBar = FragmentNewTabSelectCarItemTitleBinding.bind(mSuspensionBar);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChooseCarByBrandBinding((LinearLayout) rootView, content, emptyView,
          binding_include, listView, binding_mSuspensionBar, refreshLayout, sidebar, sidebarDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
