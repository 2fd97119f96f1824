/*
 * Declares the binding contract for the activity_shorts_play layout: typed references to a drawer,
 * a navigation drawer view, a frame for playback content and two bottom navigation variants, one a
 * classic view and one a Compose host. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Each is
 * keyed to the same layout resource, so callers receive the concrete subclass built for that
 * layout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;

public abstract class ActivityShortsPlayBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView bottomNavigationCompose;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout playContainer;

  /**
   * Fields are assigned once here and stay final, so each reference keeps pointing at the view
   * found when the layout was mapped; the local field count goes to the base class, which uses it
   * to size its observer slots.
   */
  public ActivityShortsPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ComposeView bottomNavigationCompose,
      DrawerLayout drawerLayout, NavigationView navView, FrameLayout playContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCompose = bottomNavigationCompose;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.playContainer = playContainer;
  }

  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to whatever component DataBindingUtil holds as default, which is null unless one
    // was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root before binding; with root null
    // the layout comes back unattached.
    return ViewDataBinding.<ActivityShortsPlayBinding>inflateInternal(inflater, R.layout.activity_shorts_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShortsPlayBinding>inflateInternal(inflater, R.layout.activity_shorts_play, null, false, component);
  }

  public static ActivityShortsPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortsPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_shorts_play, since the layout id is
    // what selects the binding class that gets built.
    return (ActivityShortsPlayBinding)bind(component, view, R.layout.activity_shorts_play);
  }
}
