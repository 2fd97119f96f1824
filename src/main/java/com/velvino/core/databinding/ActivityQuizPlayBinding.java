/*
 * Abstract data-binding holder for activity_quiz_play, whose root is a DrawerLayout with a
 * NavigationView, a FrameLayout container, and both a BottomNavigationView and a ComposeView for
 * bottom navigation. The five views are final fields filled through the constructor by
 * ActivityQuizPlayBindingImpl, which passes the layout root as drawerLayout. The inflate and bind
 * overloads that take no component look up DataBindingUtil's default component. They forward to
 * the deprecated overloads, which give R.layout.activity_quiz_play to ViewDataBinding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;

public abstract class ActivityQuizPlayBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView bottomNavigationCompose;

  @NonNull
  public final FrameLayout container;

  /**
   * The layout root itself; the subclass passes the root view here, not a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Views arrive in field order rather than slot order; the subclass maps array slots 2, 3, 1, 0
   * and 4 onto these parameters.
   */
  public ActivityQuizPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ComposeView bottomNavigationCompose,
      FrameLayout container, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCompose = bottomNavigationCompose;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public static ActivityQuizPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuizPlayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizPlayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the DrawerLayout root gets no layout params from a parent.
    return ViewDataBinding.<ActivityQuizPlayBinding>inflateInternal(inflater, R.layout.activity_quiz_play, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityQuizPlayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityQuizPlayBinding>inflateInternal(inflater, R.layout.activity_quiz_play, root, attachToRoot, bindingComponent);
  }

  public static ActivityQuizPlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizPlayBinding bind(View view, Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast then narrows
    // the result.
    return (ActivityQuizPlayBinding)bind(bindingComponent, view, R.layout.activity_quiz_play);
  }
}
