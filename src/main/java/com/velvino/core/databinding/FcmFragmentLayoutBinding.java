/*
 * Binds the fcm_fragment_layout tree, a FrameLayout root that must contain six children: a
 * FrameLayout container, a RelativeLayout toolbar, a ProgressBar and three ImageViews under
 * menu_back, menu_item_fav and menu_share. inflate builds the tree from the layout and hands it to
 * bind. bind checks the children in that order and either returns a binding holding all six or
 * throws a NullPointerException naming the first id that is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class FcmFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuItemFav;

  @NonNull
  public final ImageView menuShare;

  public FcmFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull RelativeLayout customToolbar,
      @NonNull ProgressBar loader, @NonNull ImageView menuBack, @NonNull ImageView menuItemFav,
      @NonNull ImageView menuShare) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.menuBack = menuBack;
    this.menuItemFav = menuItemFav;
    this.menuShare = menuShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The returned root is detached and has no
   * layout parameters supplied by a parent.
   */
  @NonNull
  public static FcmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root rather than
    // parent. That root is what bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fcm_fragment_layout, parent, false);
    // Attaching after inflation, instead of passing true to inflate, keeps root pointing at the
    // new view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcmFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if a tree has child_fragment_container and custom_toolbar but no loader, the
      // first two checks pass and id becomes R.id.loader. That lookup returns null, and the
      // message names loader's resource.
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_item_fav;
      ImageView menuItemFav = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFav == null) {
        break missingId;
      }

      id = R.id.menu_share;
      ImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      // Cast only after every child is found. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FcmFragmentLayoutBinding((FrameLayout) rootView, childFragmentContainer,
          customToolbar, loader, menuBack, menuItemFav, menuShare);
    }
    // Reached only when a break has left the block. The report and the thrown NullPointerException
    // carry the same text.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
