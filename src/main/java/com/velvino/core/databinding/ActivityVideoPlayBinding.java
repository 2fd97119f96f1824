/*
 * Holds typed references to the views of activity_video_play. These are a coordinator root, an app
 * bar, a web view, a view pager, two frame containers and two bottom navigation variants, plus a
 * nested binding for an included toolbar. Inflation always passes through bind, which looks up
 * each view by id and stops at the first one absent, so a returned binding has every field
 * non-null. rootView and rootLayout hold the same object; only the second is public.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvino.core.R;
import com.velvino.core.cube.AutoScrollViewpager;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VideoEnabledWebview bookContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView bottomNavigationCompose;

  @NonNull
  public final FrameLayout cubeContainer;

  @NonNull
  public final AutoScrollViewpager idContainer;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  public ActivityVideoPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull VideoEnabledWebview bookContainer,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView bottomNavigationCompose,
      @NonNull FrameLayout cubeContainer, @NonNull AutoScrollViewpager idContainer,
      @NonNull FrameLayout playContainer, @NonNull CoordinatorLayout rootLayout,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookContainer = bookContainer;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCompose = bottomNavigationCompose;
    this.cubeContainer = cubeContainer;
    this.idContainer = idContainer;
    this.playContainer = playContainer;
    this.rootLayout = rootLayout;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the private rootView, which bind fills with the same object it stores in rootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; attaching is done
    // separately afterwards.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a break leaves the labelled block, id
    // names exactly the view that was missing; lookups run in the listed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.book_container;
      VideoEnabledWebview bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_compose;
      ComposeView bottomNavigationCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCompose == null) {
        break missingId;
      }

      id = R.id.cube_container;
      FrameLayout cubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cubeContainer == null) {
        break missingId;
      }

      id = R.id.id_container;
      AutoScrollViewpager idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      // The root itself doubles as rootLayout; a root that is not a CoordinatorLayout fails here
      // with a ClassCastException rather than through the missing-id path.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar_actionbar;
      // The included toolbar layout is found as a plain view and only then wrapped by
      // ToolbarDefaultBinding.bind.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      return new ActivityVideoPlayBinding((CoordinatorLayout) rootView, appBarLayout, bookContainer,
          bottomNavigation, bottomNavigationCompose, cubeContainer, idContainer, playContainer,
          rootLayout, binding_toolbarActionbar);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/name
    // form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ErrorReporter3.reportError before the exception is thrown, so that call
    // happens even if a caller later catches the exception.
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
