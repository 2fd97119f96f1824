/*
 * Connects the views of the deeplinking_layout resource to typed fields, with a RelativeLayout as
 * root. Both inflate overloads build the hierarchy without attaching it, optionally add the root
 * to a parent, and pass the root to bind. bind looks up eight children by id in a fixed order.
 * Only when all are present does it build the binding from the root and those views; at the first
 * absent id it reports that view's resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class DeeplinkingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, set from the view bind was given and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final FrameLayout deepLinkFrameBody;

  @NonNull
  public final LinearLayout deeplinkToolbar;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores each view as given without checks; bind is the path that guarantees every argument was
   * found in the layout.
   */
  public DeeplinkingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull TextView categoryTv,
      @NonNull FrameLayout deepLinkFrameBody, @NonNull LinearLayout deeplinkToolbar,
      @NonNull LinearLayoutCompat headerLayout, @NonNull FrameLayout indicatorLayout,
      @NonNull ProgressBar loader, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.categoryTv = categoryTv;
    this.deepLinkFrameBody = deepLinkFrameBody;
    this.deeplinkToolbar = deeplinkToolbar;
    this.headerLayout = headerLayout;
    this.indicatorLayout = indicatorLayout;
    this.loader = loader;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeeplinkingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeeplinkingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the parent only supplies layout params and
    // addView attaches the root exactly once; attachToParent true needs a non-null parent for that
    // call.
    View root = inflater.inflate(R.layout.deeplinking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeeplinkingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches the root's descendants, not the root itself; a root that is not
      // a ViewGroup fails here, so back_arrow is the id reported.
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.deep_link_frame_body;
      FrameLayout deepLinkFrameBody = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkFrameBody == null) {
        break missingId;
      }

      id = R.id.deeplink_toolbar;
      LinearLayout deeplinkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkToolbar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      FrameLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, otherwise a ClassCastException is
      // thrown here.
      return new DeeplinkingLayoutBinding((RelativeLayout) rootView, backArrow, categoryTv,
          deepLinkFrameBody, deeplinkToolbar, headerLayout, indicatorLayout, loader, tabLayout);
    }
    // Gives the full package:type/entry name of id; if loader and tab_layout are both absent, only
    // loader is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
