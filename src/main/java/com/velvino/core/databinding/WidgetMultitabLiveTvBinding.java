/*
 * Wraps the widget_multitab_live_tv layout, a LinearLayout holding a TabLayout, a ViewPager2 and a
 * ComposeView header. inflate builds the tree and passes its root to bind. bind first takes the
 * root itself as linearLayoutMultiTab, then finds the three children by id in order. If one is
 * missing, bind reports that id's resource name through ErrorReporter3 and returns null. Nothing
 * here links the tabs to the pager or sets the header's content.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class WidgetMultitabLiveTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutMultiTab;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Stores references without checks, so the root and linearLayoutMultiTab are expected to be the
   * same view.
   */
  public WidgetMultitabLiveTvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutMultiTab, @NonNull TabLayout slidingTab,
      @NonNull ViewPager2 viewPager, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.linearLayoutMultiTab = linearLayoutMultiTab;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultitabLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultitabLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the optional addView
    // afterwards does the attaching.
    View root = inflater.inflate(R.layout.widget_multitab_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultitabLiveTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup and before id is set. A root of the wrong type throws
      // ClassCastException here rather than being reported as a missing id.
      LinearLayout linearLayoutMultiTab = (LinearLayout) rootView;

      // Assigning id before each search lets the shared failure code after the block name the view
      // that was not found.
      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // rootView and linearLayoutMultiTab receive the same cast root.
      return new WidgetMultitabLiveTvBinding((LinearLayout) rootView, linearLayoutMultiTab,
          slidingTab, viewPager, widgetHeader);
    }
    // Converts the failing numeric id to its package:type/entry name for the ErrorReporter3
    // message; bind then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
