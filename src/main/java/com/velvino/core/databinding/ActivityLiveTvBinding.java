/*
 * View binding for activity_live_tv, a CoordinatorLayout screen. It holds an app bar, a
 * VideoEnabledWebview, both a BottomNavigationView and a ComposeView bottom bar, two FrameLayout
 * containers, an AutoScrollViewpager and an included toolbar. inflate builds the tree and hands it
 * to bind, which resolves seven child ids one by one, casts the root for rootLayout and wraps the
 * toolbar view in its own ToolbarDefaultBinding. A missing id ends the lookup early, is reported
 * to ErrorReporter by resource name and raises NullPointerException, so any binding that is
 * returned has every field set.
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

import unnamed.ErrorReporter;

public final class ActivityLiveTvBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root object here and as rootLayout.
   */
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

  /**
   * Same CoordinatorLayout that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Holds the nested binding for the included toolbar, not the raw View found under
   * toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  public ActivityLiveTvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull VideoEnabledWebview bookContainer,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ComposeView bottomNavigationCompose, @NonNull FrameLayout cubeContainer,
      @NonNull AutoScrollViewpager idContainer, @NonNull FrameLayout playContainer,
      @NonNull CoordinatorLayout rootLayout, @NonNull ToolbarDefaultBinding toolbarActionbar) {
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
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching is done by the addView below, so
    // a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: with book_container and
      // play_container both absent, id still equals R.id.book_container at the break, and only
      // that name appears in the message.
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

      // The root needs no lookup; it is cast directly and throws ClassCastException if it is
      // another type.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar_actionbar;
      // Kept as a plain View, since its content is read by ToolbarDefaultBinding rather than cast
      // here.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarDefaultBinding.bind propagates out of this method; the
      // missingId block only handles the null checks above it.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      return new ActivityLiveTvBinding((CoordinatorLayout) rootView, appBarLayout, bookContainer,
          bottomNavigation, bottomNavigationCompose, cubeContainer, idContainer, playContainer,
          rootLayout, binding_toolbarActionbar);
    }
    // id names whichever lookup failed. Its resource name goes to ErrorReporter and a
    // NullPointerException naming it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
