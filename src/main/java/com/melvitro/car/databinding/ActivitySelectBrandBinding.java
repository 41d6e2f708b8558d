/*
 * Gives typed field access to the views of the activity_select_brand layout: a FrameLayout, a
 * ListView, a TextView, the app's own EmptyView and SideBar components, and one included title
 * layout. The inflate methods create the layout and pass its root to bind. bind looks up each
 * required child in a fixed order and wraps the include under mSuspensionBar in a
 * FragmentTabSelectCarItemTitleBinding. Any absent child stops binding with a NullPointerException
 * naming its id. Otherwise the private constructor stores all six references, so every field is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitro.car.R;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;

public final class ActivitySelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivitySelectBrandBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull EmptyView emptyView, @NonNull ListView listView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only; the root is attached solely by the addView below.
    View root = inflater.inflate(R.layout.activity_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and the code after it reports
    // the id stored just before that lookup.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The generic lookup returns the type of the variable, so a view of another class at this id
      // causes a ClassCastException rather than a null result.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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
      // The include is found as a plain View and then bound by the nested binding, which resolves
      // the children inside it.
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

      // Reached only after all six lookups succeed.
      return new ActivitySelectBrandBinding((LinearLayout) rootView, content, emptyView, listView,
          binding_mSuspensionBar, sidebar, sidebarDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
