/*
 * View binding for activity_home, whose root is a DrawerLayout holding a FrameLayout indicator
 * area, a NavigationView and a TabLayout. inflate builds the layout and then calls bind, which
 * checks the three child ids in a fixed order and builds the holder only when all three are found.
 * At the first missing id it reports the id's resource name through ErrorReporter and throws
 * NullPointerException, so a caller gets either a fully populated binding or an exception.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind passes the root in both slots.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TabLayout tabLayout;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout indicatorLayout, @NonNull NavigationView navView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.indicatorLayout = indicatorLayout;
    this.navView = navView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the view is added by
    // hand below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a DrawerLayout, before any child lookup
    // runs.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      // findChildViewById searches the views beneath rootView, so the root itself cannot satisfy a
      // lookup.
      FrameLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Example: with nav_view present but tab_layout absent, id equals R.id.tab_layout when the
      // break runs, and the message names that resource.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, indicatorLayout,
          navView, tabLayout);
    }
    // id holds whichever lookup failed. Its resource name goes to ErrorReporter and a
    // NullPointerException naming it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
