/*
 * Binds the story detail layout, a RelativeLayout root holding a VideoEnabledWebview, a video
 * container, a non-video area, an ad strip, a progress bar and a no-network message. inflate
 * builds the tree from R.layout.multi_tab_detail_fragment and defers to bind, which looks up each
 * child in turn and passes them all to the constructor. newsDetailContainer is the root itself, so
 * it and getRoot refer to one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class MultiTabDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout topAdsLayout;

  @NonNull
  public final FrameLayout videoContainer;

  public MultiTabDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoEnabledWebview itemStoryContent,
      @NonNull RelativeLayout newsDetailContainer, @NonNull TextView noNetworkView,
      @NonNull RelativeLayout nonVideoView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topAdsLayout, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.itemStoryContent = itemStoryContent;
    this.newsDetailContainer = newsDetailContainer;
    this.noNetworkView = noNetworkView;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.topAdsLayout = topAdsLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTabDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTabDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the addView below, only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.multi_tab_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTabDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order below, and the first null breaks out with id naming that view. For
    // example, if item_story_content is missing, nothing else is checked and the report names
    // item_story_content.
    missingId: {
      id = R.id.item_story_content;
      VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryContent == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this slot can never be missing; a
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout newsDetailContainer = (RelativeLayout) rootView;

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

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The rootView and newsDetailContainer arguments are the same cast root view.
      return new MultiTabDetailFragmentBinding((RelativeLayout) rootView, itemStoryContent,
          newsDetailContainer, noNetworkView, nonVideoView, progressBar, topAdsLayout,
          videoContainer);
    }
    // id still holds the ID whose lookup returned null, and getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
