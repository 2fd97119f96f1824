/*
 * Binds the news_detail_fragment layout, whose root is a SwipeRefreshLayout that also serves as
 * the swipeNewsDetailContainer field. inflate creates the view tree and hands it to bind. bind
 * looks up eleven descendant views by resource id in a fixed order and constructs the binding only
 * if all of them are present. The first absent view ends the search: its resource name goes to the
 * reporter and a NullPointerException is thrown, so no instance is built from a partial tree.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class NewsDetailFragmentBinding implements ViewBinding {
  /**
   * Same object as swipeNewsDetailContainer when built through bind; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final VideoEnabledWebview itemStoryContent;

  @NonNull
  public final RelativeLayout newsDetailContainer;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final RelativeLayout nonVideoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeNewsDetailContainer;

  @NonNull
  public final LinearLayout topActionLayout;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final VideoEnabledWebview topBannerView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Copies the references without checks; bind supplies each argument only after its lookup
   * returned non-null.
   */
  public NewsDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgShare,
      @NonNull VideoEnabledWebview itemStoryContent,
      @NonNull RelativeLayout newsDetailContainer, @NonNull TextView noNetworkView,
      @NonNull RelativeLayout nonVideoView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeNewsDetailContainer,
      @NonNull LinearLayout topActionLayout, @NonNull LinearLayout topAdsLayout,
      @NonNull VideoEnabledWebview topBannerView, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgShare = imgShare;
    this.itemStoryContent = itemStoryContent;
    this.newsDetailContainer = newsDetailContainer;
    this.noNetworkView = noNetworkView;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.swipeNewsDetailContainer = swipeNewsDetailContainer;
    this.topActionLayout = topActionLayout;
    this.topAdsLayout = topAdsLayout;
    this.topBannerView = topBannerView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so requesting it with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.news_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the error path; the block cannot fall through because
    // it ends in a return.
    missingId: {
      // For example, if imgClose and imgShare resolve but item_story_content does not, id is
      // R.id.item_story_content on exit and the report names that resource.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.item_story_content;
      VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryContent == null) {
        break missingId;
      }

      id = R.id.news_detail_container;
      RelativeLayout newsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailContainer == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.non_video_view;
      RelativeLayout nonVideoView = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById scans only descendants; the
      // cast does not change id, so a wrong root type throws ClassCastException instead of
      // producing a missing-id report.
      SwipeRefreshLayout swipeNewsDetailContainer = (SwipeRefreshLayout) rootView;

      id = R.id.top_action_layout;
      LinearLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topActionLayout == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      // A second VideoEnabledWebview, looked up separately from item_story_content; the two ids
      // must resolve to distinct views for both fields to be filled.
      id = R.id.top_banner_view;
      VideoEnabledWebview topBannerView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new NewsDetailFragmentBinding((SwipeRefreshLayout) rootView, imgClose, imgShare,
          itemStoryContent, newsDetailContainer, noNetworkView, nonVideoView, progressBar,
          swipeNewsDetailContainer, topActionLayout, topAdsLayout, topBannerView, videoContainer);
    }
    // Converts the last attempted id into its full resource name, which feeds both the report and
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // Throwing keeps the non-null return contract: a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
