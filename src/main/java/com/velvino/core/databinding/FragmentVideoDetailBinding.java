/*
 * Holds typed references to the views of the fragment_video_detail layout: barriers, header and
 * title layouts, media and player-control containers, ad views, text views, image buttons, and
 * three nested bindings for included layouts. Both inflate overloads inflate the layout and pass
 * its root to bind, which searches for each required child by id in a fixed order. Views that root
 * an included layout are wrapped by their own binding class's bind before being stored, so callers
 * reach them through infiniteInlineUp, infiniteInlineUpVertical and noMoreVideos. If any lookup
 * returns null, bind reports that view's resource name via ErrorReporter3 and throws
 * NullPointerException instead of returning a partial binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * This is the CoordinatorLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final AppCompatButton btnShowDesc;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout dfpMidLayout;

  @NonNull
  public final ConstraintLayout dfpMidView;

  /**
   * The field is typed as plain View, so callers get only View methods unless they cast. bind
   * accepts any view type under this id.
   */
  @NonNull
  public final View fadedView;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This is a binding object, not a View. bind built it from the view found under
   * infinite_inline_up, so callers go through that binding to reach the included layout.
   */
  @NonNull
  public final InfiniteUpNextVideoBinding infiniteInlineUp;

  /**
   * This is a binding built from the view found under infinite_inline_up_vertical. Like
   * infiniteInlineUp, it is not a View itself.
   */
  @NonNull
  public final InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical;

  @NonNull
  public final RelativeLayout layoutPlayerControls;

  @NonNull
  public final ConstraintLayout mDetailContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is a binding built from the view found under no_more_videos, stored in place of the raw
   * view.
   */
  @NonNull
  public final InfiniteNoMoreVideosBinding noMoreVideos;

  @NonNull
  public final ImageView pip;

  @NonNull
  public final POBBannerView pobBannerMid;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppCompatTextView swipeAdsTitle;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final ConstraintLayout upNextLayout;

  @NonNull
  public final HtmlTextview videoDescription;

  @NonNull
  public final RobotoRegularTextView videoPubDuration;

  @NonNull
  public final AppCompatImageView videoQualitySettings;

  @NonNull
  public final RobotoBoldTextView videoTitle;

  /**
   * Stores the given references as they are, with no null checks of its own. Instances built
   * through bind have every argument already checked non-null.
   */
  public FragmentVideoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull AppCompatButton btnShowDesc,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout dfpMidLayout,
      @NonNull ConstraintLayout dfpMidView, @NonNull View fadedView, @NonNull ImageView fav,
      @NonNull ConstraintLayout headerLayout, @NonNull InfiniteUpNextVideoBinding infiniteInlineUp,
      @NonNull InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical,
      @NonNull RelativeLayout layoutPlayerControls, @NonNull ConstraintLayout mDetailContainer,
      @NonNull FrameLayout mediaContainer, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull InfiniteNoMoreVideosBinding noMoreVideos,
      @NonNull ImageView pip, @NonNull POBBannerView pobBannerMid, @NonNull ProgressBar progressBar,
      @NonNull ImageView share, @NonNull AppCompatTextView swipeAdsTitle,
      @NonNull LinearLayoutCompat titleLayout, @NonNull ConstraintLayout upNextLayout,
      @NonNull HtmlTextview videoDescription, @NonNull RobotoRegularTextView videoPubDuration,
      @NonNull AppCompatImageView videoQualitySettings, @NonNull RobotoBoldTextView videoTitle) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.btnShowDesc = btnShowDesc;
    this.constraintLayout = constraintLayout;
    this.dfpMidLayout = dfpMidLayout;
    this.dfpMidView = dfpMidView;
    this.fadedView = fadedView;
    this.fav = fav;
    this.headerLayout = headerLayout;
    this.infiniteInlineUp = infiniteInlineUp;
    this.infiniteInlineUpVertical = infiniteInlineUpVertical;
    this.layoutPlayerControls = layoutPlayerControls;
    this.mDetailContainer = mDetailContainer;
    this.mediaContainer = mediaContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.nestedScrollView = nestedScrollView;
    this.noMoreVideos = noMoreVideos;
    this.pip = pip;
    this.pobBannerMid = pobBannerMid;
    this.progressBar = progressBar;
    this.share = share;
    this.swipeAdsTitle = swipeAdsTitle;
    this.titleLayout = titleLayout;
    this.upNextLayout = upNextLayout;
    this.videoDescription = videoDescription;
    this.videoPubDuration = videoPubDuration;
    this.videoQualitySettings = videoQualitySettings;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. If it were true, inflate would
    // return parent instead of the layout root, and bind would search and cast the wrong view.
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the reporting code below. Because each id is assigned just
    // before its lookup, id always names the view whose lookup returned null.
    missingId: {
      // Lookups run in this order, so only the first missing view is named. If both fav and pip
      // were absent, the fav check breaks out first and pip is never searched.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.btnShowDesc;
      AppCompatButton btnShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDesc == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.fadedView;
      View fadedView = ViewBindings.findChildViewById(rootView, id);
      if (fadedView == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infinite_inline_up;
      // Found as a plain View because the typed work belongs to its binding class. The null check
      // must come before that class's bind, so a missing include is reported under
      // infinite_inline_up.
      View infiniteInlineUp = ViewBindings.findChildViewById(rootView, id);
      if (infiniteInlineUp == null) {
        break missingId;
      }
      // Runs before any later id is checked. Whatever the nested bind does with its own children
      // happens here, in the middle of this lookup sequence.
      InfiniteUpNextVideoBinding binding_infiniteInlineUp = InfiniteUpNextVideoBinding.bind(infiniteInlineUp);

      id = R.id.infinite_inline_up_vertical;
      View infiniteInlineUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (infiniteInlineUpVertical == null) {
        break missingId;
      }
      // Wraps the vertical include's root the same way, after its own null check.
      InfiniteUpNextVideoVerticalBinding binding_infiniteInlineUpVertical = InfiniteUpNextVideoVerticalBinding.bind(infiniteInlineUpVertical);

      id = R.id.layout_player_controls;
      RelativeLayout layoutPlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerControls == null) {
        break missingId;
      }

      id = R.id.mDetailContainer;
      ConstraintLayout mDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mDetailContainer == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_more_videos;
      View noMoreVideos = ViewBindings.findChildViewById(rootView, id);
      if (noMoreVideos == null) {
        break missingId;
      }
      // The included no_more_videos root becomes a binding here, and only that binding is passed
      // to the constructor.
      InfiniteNoMoreVideosBinding binding_noMoreVideos = InfiniteNoMoreVideosBinding.bind(noMoreVideos);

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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upNextLayout;
      ConstraintLayout upNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (upNextLayout == null) {
        break missingId;
      }

      id = R.id.video_description;
      HtmlTextview videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_pub_duration;
      RobotoRegularTextView videoPubDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoPubDuration == null) {
        break missingId;
      }

      id = R.id.videoQualitySettings;
      AppCompatImageView videoQualitySettings = ViewBindings.findChildViewById(rootView, id);
      if (videoQualitySettings == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      RobotoBoldTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout, which is the type getRoot returns.
      return new FragmentVideoDetailBinding((CoordinatorLayout) rootView, barrier1, barrier2,
          barrier3, barrier4, btnShowDesc, constraintLayout, dfpMidLayout, dfpMidView, fadedView,
          fav, headerLayout, binding_infiniteInlineUp, binding_infiniteInlineUpVertical,
          layoutPlayerControls, mDetailContainer, mediaContainer, mediaRouteButton, nestedScrollView,
          binding_noMoreVideos, pip, pobBannerMid, progressBar, share, swipeAdsTitle, titleLayout,
          upNextLayout, videoDescription, videoPubDuration, videoQualitySettings, videoTitle);
    }
    // Reached only by a break. For example, if pobBannerMid is absent, every earlier check passed,
    // id holds R.id.pobBannerMid, and getResourceName turns it into the full package:type/entry
    // name used in both messages.
    String missingId = rootView.getResources().getResourceName(id);
    // The report is made before the throw, so it happens even if a caller catches the exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
