/*
 * Holds typed references to the views of the app_bar_main layout so callers can reach them without
 * their own lookups. Either inflate method builds the tree from R.layout.app_bar_main and hands
 * its root to bind. bind finds each required child by id, wraps the rating_container view in its
 * own RatingsLayoutBinding, and passes everything to the constructor in one call. If any lookup
 * finds nothing, bind reports the missing id and throws, so a returned binding never holds a null
 * field. Adding a view means adding a field, a constructor parameter in the matching position, and
 * a lookup in bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvino.core.R;
import com.velvino.core.cube.AutoScrollViewpager;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

/**
 * Implements ViewBinding so generic code can call getRoot on it. The root is the CoordinatorLayout
 * at the top of the layout, and the same object is also exposed as coordinatorMain.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the bound view, so it is the
   * very object that coordinatorMain refers to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final FrameLayout audioBottomSheetContainer;

  @NonNull
  public final VideoEnabledWebview bookContainer;

  @NonNull
  public final ImageView botIcon;

  @NonNull
  public final RelativeLayout botInputContainer;

  @NonNull
  public final ImageView botLogo;

  @NonNull
  public final TextView botTitle;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView bottomNavigationCompose;

  @NonNull
  public final FrameLayout breakingSseContainer;

  @NonNull
  public final ImageView cardHomeSearch;

  @NonNull
  public final VideoEnabledWebview chatBotWebView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final ProgressBar circularLoader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  /**
   * Not looked up by id: bind uses the root view itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final FrameLayout cubeContainer;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView editionLogo;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout flDragDismissContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AutoScrollViewpager idContainer;

  @NonNull
  public final ImageView langLogo;

  @NonNull
  public final LinearLayout llNativeWidgets;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final MediaRouteButton mediaRoute;

  @NonNull
  public final FrameLayout ndtvBotContainer;

  /**
   * Typed only as View, so bind accepts whatever view class carries the pipe id, and callers get
   * no subclass methods without a cast.
   */
  @NonNull
  public final View pipe;

  @NonNull
  public final FrameLayout podcastBottomSheetContainer;

  /**
   * Unlike the other fields this holds a nested binding rather than a view. bind finds the
   * rating_container view and wraps it with RatingsLayoutBinding.bind, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final RatingsLayoutBinding ratingContainer;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final VideoEnabledWebview stickyWebView;

  /**
   * The field name follows the stikcy_image_view id it is bound from. Renaming the field alone
   * leaves the id lookup in bind unchanged.
   */
  @NonNull
  public final AppCompatImageView stikcyImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView toolbarFilterChip;

  @NonNull
  public final ConstraintLayout toolbarLayoutCardHome;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView topNavIcon;

  @NonNull
  public final EditText txtHint;

  @NonNull
  public final AppCompatTextView txtLatestStory;

  /**
   * Stores each argument without checks. The parameter order must match the argument order in the
   * constructor call in bind. Many parameters share a type (FrameLayout, ImageView, LinearLayout,
   * VideoEnabledWebview), so a swapped pair still compiles but wires the wrong view to a field.
   */
  public AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout arrowLayout, @NonNull FrameLayout audioBottomSheetContainer,
      @NonNull VideoEnabledWebview bookContainer, @NonNull ImageView botIcon,
      @NonNull RelativeLayout botInputContainer, @NonNull ImageView botLogo,
      @NonNull TextView botTitle, @NonNull LinearLayout bottomContainer,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView bottomNavigationCompose,
      @NonNull FrameLayout breakingSseContainer, @NonNull ImageView cardHomeSearch,
      @NonNull VideoEnabledWebview chatBotWebView, @NonNull FrameLayout chatContainer,
      @NonNull ProgressBar circularLoader, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorMain,
      @NonNull FrameLayout cubeContainer, @NonNull ImageView downArrow,
      @NonNull ImageView editionLogo, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout flDragDismissContainer, @NonNull FrameLayout frameLayout,
      @NonNull AutoScrollViewpager idContainer, @NonNull ImageView langLogo,
      @NonNull LinearLayout llNativeWidgets, @NonNull LinearLayout llToolbar,
      @NonNull MediaRouteButton mediaRoute, @NonNull FrameLayout ndtvBotContainer,
      @NonNull View pipe, @NonNull FrameLayout podcastBottomSheetContainer,
      @NonNull RatingsLayoutBinding ratingContainer, @NonNull SearchView searchBar,
      @NonNull TextView searchTextView, @NonNull LinearLayout spinnerLayout,
      @NonNull VideoEnabledWebview stickyWebView, @NonNull AppCompatImageView stikcyImageView,
      @NonNull Toolbar toolbar, @NonNull ComposeView toolbarFilterChip,
      @NonNull ConstraintLayout toolbarLayoutCardHome, @NonNull RelativeLayout topLayout,
      @NonNull ImageView topNavIcon, @NonNull EditText txtHint,
      @NonNull AppCompatTextView txtLatestStory) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.arrowLayout = arrowLayout;
    this.audioBottomSheetContainer = audioBottomSheetContainer;
    this.bookContainer = bookContainer;
    this.botIcon = botIcon;
    this.botInputContainer = botInputContainer;
    this.botLogo = botLogo;
    this.botTitle = botTitle;
    this.bottomContainer = bottomContainer;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCompose = bottomNavigationCompose;
    this.breakingSseContainer = breakingSseContainer;
    this.cardHomeSearch = cardHomeSearch;
    this.chatBotWebView = chatBotWebView;
    this.chatContainer = chatContainer;
    this.circularLoader = circularLoader;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.coordinatorMain = coordinatorMain;
    this.cubeContainer = cubeContainer;
    this.downArrow = downArrow;
    this.editionLogo = editionLogo;
    this.fab = fab;
    this.flDragDismissContainer = flDragDismissContainer;
    this.frameLayout = frameLayout;
    this.idContainer = idContainer;
    this.langLogo = langLogo;
    this.llNativeWidgets = llNativeWidgets;
    this.llToolbar = llToolbar;
    this.mediaRoute = mediaRoute;
    this.ndtvBotContainer = ndtvBotContainer;
    this.pipe = pipe;
    this.podcastBottomSheetContainer = podcastBottomSheetContainer;
    this.ratingContainer = ratingContainer;
    this.searchBar = searchBar;
    this.searchTextView = searchTextView;
    this.spinnerLayout = spinnerLayout;
    this.stickyWebView = stickyWebView;
    this.stikcyImageView = stikcyImageView;
    this.toolbar = toolbar;
    this.toolbarFilterChip = toolbarFilterChip;
    this.toolbarLayoutCardHome = toolbarLayoutCardHome;
    this.topLayout = topLayout;
    this.topNavIcon = topNavIcon;
    this.txtHint = txtHint;
    this.txtLatestStory = txtLatestStory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, LayoutInflater ignores the root's layout_
    // attributes, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent's
    // type, but attachToRoot is always false. When LayoutInflater attaches, it returns the parent
    // instead of the new root. Attaching by hand below keeps bind working on the inflated root
    // itself.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a required view is missing and bind throws, the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends with the return, so every break skips it and falls through to the
    // error code after the block, with id still holding the id that failed. For example, if
    // adContainer and app_bar_layout are found but arrow_layout is not, id equals
    // R.id.arrow_layout at the break, and that name goes into the message.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the root's descendants, so these views may sit at any depth.
      // The lookups run in field order, and only the first missing view is reported even when
      // several are absent.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.audio_bottom_sheet_container;
      FrameLayout audioBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.book_container;
      VideoEnabledWebview bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.botIcon;
      ImageView botIcon = ViewBindings.findChildViewById(rootView, id);
      if (botIcon == null) {
        break missingId;
      }

      id = R.id.botInputContainer;
      RelativeLayout botInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (botInputContainer == null) {
        break missingId;
      }

      id = R.id.botLogo;
      ImageView botLogo = ViewBindings.findChildViewById(rootView, id);
      if (botLogo == null) {
        break missingId;
      }

      id = R.id.botTitle;
      TextView botTitle = ViewBindings.findChildViewById(rootView, id);
      if (botTitle == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.breaking_sse_container;
      FrameLayout breakingSseContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakingSseContainer == null) {
        break missingId;
      }

      id = R.id.cardHomeSearch;
      ImageView cardHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeSearch == null) {
        break missingId;
      }

      id = R.id.chatBotWebView;
      VideoEnabledWebview chatBotWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatBotWebView == null) {
        break missingId;
      }

      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.circular_loader;
      ProgressBar circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, with no id check. A root that is not a
      // CoordinatorLayout fails here with ClassCastException instead of producing the missing-view
      // report.
      CoordinatorLayout coordinatorMain = (CoordinatorLayout) rootView;

      id = R.id.cube_container;
      FrameLayout cubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cubeContainer == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.edition_logo;
      ImageView editionLogo = ViewBindings.findChildViewById(rootView, id);
      if (editionLogo == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fl_drag_dismiss_container;
      FrameLayout flDragDismissContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDragDismissContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id_container;
      AutoScrollViewpager idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.lang_logo;
      ImageView langLogo = ViewBindings.findChildViewById(rootView, id);
      if (langLogo == null) {
        break missingId;
      }

      id = R.id.ll_native_widgets;
      LinearLayout llNativeWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llNativeWidgets == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.media_route;
      MediaRouteButton mediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoute == null) {
        break missingId;
      }

      id = R.id.ndtv_bot_container;
      FrameLayout ndtvBotContainer = ViewBindings.findChildViewById(rootView, id);
      if (ndtvBotContainer == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.podcast_bottom_sheet_container;
      FrameLayout podcastBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.rating_container;
      // Looked up as a plain View and then wrapped, so this null check covers only the container
      // itself. Any missing view inside it is left to RatingsLayoutBinding.bind.
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }
      // The constructor receives this binding as ratingContainer, not the raw view found above.
      RatingsLayoutBinding binding_ratingContainer = RatingsLayoutBinding.bind(ratingContainer);

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.stickyWebView;
      VideoEnabledWebview stickyWebView = ViewBindings.findChildViewById(rootView, id);
      if (stickyWebView == null) {
        break missingId;
      }

      id = R.id.stikcy_image_view;
      AppCompatImageView stikcyImageView = ViewBindings.findChildViewById(rootView, id);
      if (stikcyImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_chip;
      ComposeView toolbarFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterChip == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutCardHome;
      ConstraintLayout toolbarLayoutCardHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutCardHome == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topNavIcon;
      ImageView topNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (topNavIcon == null) {
        break missingId;
      }

      id = R.id.txtHint;
      EditText txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtLatestStory;
      AppCompatTextView txtLatestStory = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestStory == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, and coordinatorMain is that same object, so those two arguments are identical.
      return new AppBarMainBinding((CoordinatorLayout) rootView, adContainer, appBarLayout,
          arrowLayout, audioBottomSheetContainer, bookContainer, botIcon, botInputContainer,
          botLogo, botTitle, bottomContainer, bottomNavigation, bottomNavigationCompose,
          breakingSseContainer, cardHomeSearch, chatBotWebView, chatContainer, circularLoader,
          collapsingToolbar, container, coordinatorMain, cubeContainer, downArrow, editionLogo, fab,
          flDragDismissContainer, frameLayout, idContainer, langLogo, llNativeWidgets, llToolbar,
          mediaRoute, ndtvBotContainer, pipe, podcastBottomSheetContainer, binding_ratingContainer,
          searchBar, searchTextView, spinnerLayout, stickyWebView, stikcyImageView, toolbar,
          toolbarFilterChip, toolbarLayoutCardHome, topLayout, topNavIcon, txtHint, txtLatestStory);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message names
    // the view (for example ending in id/arrow_layout) instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same message goes to ErrorReporter3.report before the throw, so it is passed there even
    // if a caller later catches the exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Thrown as a NullPointerException, so a layout lacking any required id makes bind, and both
    // inflate methods through it, fail instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
