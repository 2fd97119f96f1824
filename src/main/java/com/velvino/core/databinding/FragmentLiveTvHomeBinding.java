/*
 * Holds typed references to the views of the live TV home layout so callers can reach them without
 * repeated ID lookups. A caller gets an instance in one of two ways: inflate expands
 * R.layout.fragment_live_tv_home and can add it to a parent, while bind works on a root that is
 * already inflated. Both paths end in bind, which looks up twenty-eight child views by ID in a
 * fixed sequence and passes them all to the constructor. If any one is absent, no instance is
 * created: the missing ID's resource name goes to ErrorReporter3.report and a NullPointerException
 * is thrown.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; every view field is
 * final and set once in the constructor, so an instance never switches to a different view later.
 */
public final class FragmentLiveTvHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private and exposed only through getRoot, unlike the child
   * views below, which are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by bind; the NonNull marks hold on
   * that path because bind does not construct the object while any lookup returns null.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final ConstraintLayout constraintLayoutInline;

  @NonNull
  public final ConstraintLayout dfpMidLayout;

  @NonNull
  public final ConstraintLayout dfpMidView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar horizontalLoader;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final AppCompatImageView ivDotLiveTv;

  @NonNull
  public final RelativeLayout layoutPlayerControls;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pip;

  /**
   * Typed as POBBannerView from the PubMatic OpenWrap SDK, so the view with ID pobBannerMid must
   * be that class or a subclass; otherwise the assignment in bind throws ClassCastException rather
   * than taking the missing-view path.
   */
  @NonNull
  public final POBBannerView pobBannerMid;

  @NonNull
  public final RobotoRegularTextView programName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoBoldTextView scheduleTitle;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppCompatTextView swipeAdsTitle;

  @NonNull
  public final StyledTextView titleNow;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final RobotoBoldTextView txtNow;

  @NonNull
  public final RobotoBoldTextView txtPlaying;

  @NonNull
  public final AppCompatImageView videoQualitySettings;

  @NonNull
  public final AppCompatTextView widgetTitle;

  /**
   * Stores the references exactly as given and checks nothing itself; bind is the path that
   * ensures every argument is a non-null view found under rootView.
   */
  public FragmentLiveTvHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView blockedImage, @NonNull ConstraintLayout constraintLayoutInline,
      @NonNull ConstraintLayout dfpMidLayout, @NonNull ConstraintLayout dfpMidView,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar horizontalLoader,
      @NonNull AppCompatImageView ivDot, @NonNull AppCompatImageView ivDotLiveTv,
      @NonNull RelativeLayout layoutPlayerControls, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout listContainer, @NonNull FrameLayout mediaContainer,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView pip, @NonNull POBBannerView pobBannerMid,
      @NonNull RobotoRegularTextView programName, @NonNull RecyclerView recyclerView,
      @NonNull RobotoBoldTextView scheduleTitle, @NonNull ImageView share,
      @NonNull AppCompatTextView swipeAdsTitle, @NonNull StyledTextView titleNow,
      @NonNull RelativeLayout toolBarLayout, @NonNull RobotoBoldTextView txtNow,
      @NonNull RobotoBoldTextView txtPlaying, @NonNull AppCompatImageView videoQualitySettings,
      @NonNull AppCompatTextView widgetTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.blockedImage = blockedImage;
    this.constraintLayoutInline = constraintLayoutInline;
    this.dfpMidLayout = dfpMidLayout;
    this.dfpMidView = dfpMidView;
    this.headerLayout = headerLayout;
    this.horizontalLoader = horizontalLoader;
    this.ivDot = ivDot;
    this.ivDotLiveTv = ivDotLiveTv;
    this.layoutPlayerControls = layoutPlayerControls;
    this.linearLayout = linearLayout;
    this.listContainer = listContainer;
    this.mediaContainer = mediaContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.nestedScrollView = nestedScrollView;
    this.pip = pip;
    this.pobBannerMid = pobBannerMid;
    this.programName = programName;
    this.recyclerView = recyclerView;
    this.scheduleTitle = scheduleTitle;
    this.share = share;
    this.swipeAdsTitle = swipeAdsTitle;
    this.titleNow = titleNow;
    this.toolBarLayout = toolBarLayout;
    this.txtNow = txtNow;
    this.txtPlaying = txtPlaying;
    this.videoQualitySettings = videoQualitySettings;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with a null parent the root element's layout
   * attributes are not turned into LayoutParams, and the caller must add the returned root
   * somewhere itself.
   */
  @NonNull
  public static FragmentLiveTvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's root rather than
    // parent; parent, when given, only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_live_tv_home, parent, false);
    // Attaching is done by hand after inflation, so the view that reaches bind is always the
    // layout root itself and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every ID lookup, so a layout that lacks any required view fails here even though
    // inflation succeeded.
    return bind(root);
  }

  /**
   * Finds each required child under an existing root, such as one inflated elsewhere. The root
   * must itself be a CoordinatorLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static FragmentLiveTvHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; it is assigned before each search so that, when a search
    // fails and control breaks out, it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any break leaves it and falls through to the error
    // path, while finding every view returns from inside it.
    missingId: {
      // Lookups run in a fixed sequence and stop at the first miss, so only the first absent ID is
      // reported even when several are missing.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // For example, if arrow is found but blocked_image is not, id is left as R.id.blocked_image,
      // the break skips the remaining twenty-six lookups, and the error message names
      // blocked_image.
      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.constraintLayoutInline;
      ConstraintLayout constraintLayoutInline = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInline == null) {
        break missingId;
      }

      id = R.id.dfp_mid_layout;
      ConstraintLayout dfpMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidLayout == null) {
        break missingId;
      }

      id = R.id.dfp_mid_view;
      ConstraintLayout dfpMidView = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_loader;
      ProgressBar horizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLoader == null) {
        break missingId;
      }

      id = R.id.ivDot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivDotLiveTv;
      AppCompatImageView ivDotLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLiveTv == null) {
        break missingId;
      }

      id = R.id.layout_player_controls;
      RelativeLayout layoutPlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerControls == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageView pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.pobBannerMid;
      POBBannerView pobBannerMid = ViewBindings.findChildViewById(rootView, id);
      if (pobBannerMid == null) {
        break missingId;
      }

      id = R.id.programName;
      RobotoRegularTextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      RobotoBoldTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_ads_title;
      AppCompatTextView swipeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (swipeAdsTitle == null) {
        break missingId;
      }

      id = R.id.titleNow;
      StyledTextView titleNow = ViewBindings.findChildViewById(rootView, id);
      if (titleNow == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txtNow;
      RobotoBoldTextView txtNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNow == null) {
        break missingId;
      }

      id = R.id.txtPlaying;
      RobotoBoldTextView txtPlaying = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaying == null) {
        break missingId;
      }

      id = R.id.videoQualitySettings;
      AppCompatImageView videoQualitySettings = ViewBindings.findChildViewById(rootView, id);
      if (videoQualitySettings == null) {
        break missingId;
      }

      id = R.id.widget_title;
      AppCompatTextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, as happens when bind is given the root of a
      // different layout that still contains these IDs.
      return new FragmentLiveTvHomeBinding((CoordinatorLayout) rootView, arrow, blockedImage,
          constraintLayoutInline, dfpMidLayout, dfpMidView, headerLayout, horizontalLoader, ivDot,
          ivDotLiveTv, layoutPlayerControls, linearLayout, listContainer, mediaContainer,
          mediaRouteButton, nestedScrollView, pip, pobBannerMid, programName, recyclerView,
          scheduleTitle, share, swipeAdsTitle, titleNow, toolBarLayout, txtNow, txtPlaying,
          videoQualitySettings, widgetTitle);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to ErrorReporter3.report first; the throw that follows then ends bind
    // without returning a binding.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Ends bind with no binding returned and no partially filled instance created; a caller that
    // must tolerate a layout lacking one of these views has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
