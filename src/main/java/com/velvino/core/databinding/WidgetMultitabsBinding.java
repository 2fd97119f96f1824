/*
 * Wraps the widget_multitabs layout: a LinearLayout root with a TabLayout, a ViewPager2, a
 * separator view and a ComposeView header. inflate builds the tree and hands the root to bind.
 * bind looks up the four children by id in a fixed order. If all are present, it casts the root
 * and constructs the binding. Otherwise it reports the first missing id's resource name through
 * ErrorReporter3 and returns null. The root is reachable only through getRoot.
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

public final class WidgetMultitabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as a plain View, so any view class may carry view_separator in the layout.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Assigns the given views without checking them; only bind verifies that each id exists.
   */
  public WidgetMultitabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout slidingTab,
      @NonNull ViewPager2 viewPager, @NonNull View viewSeparator,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
    this.viewSeparator = viewSeparator;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultitabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultitabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent.
    // Attaching is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_multitabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultitabsBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup's target before searching, so on a break it identifies the missing
    // view. With view_pager and widgetHeader both absent, view_pager is reported.
    missingId: {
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

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after all four children were found.
      return new WidgetMultitabsBinding((LinearLayout) rootView, slidingTab, viewPager,
          viewSeparator, widgetHeader);
    }
    // Reached only by breaking out of the block above. The id is turned into its resource name for
    // the report, and bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
