/*
 * Binds the swipe_story_ads_layout layout to typed fields for a RelativeLayout root, a
 * FrameLayout, a ProgressBar and an ImageView. inflate creates the tree and passes its root to
 * bind. bind resolves adView, loader and the ImageView as children and fills magazineAdContainer
 * from the root itself, so that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SwipeStoryAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds the root itself. It needs no lookup, so it can never trigger the missing-ID failure;
   * only three child IDs are checked.
   */
  @NonNull
  public final RelativeLayout magazineAdContainer;

  @NonNull
  public final ImageView ndtvAdView;

  public SwipeStoryAdsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull ProgressBar loader,
      @NonNull RelativeLayout magazineAdContainer, @NonNull ImageView ndtvAdView) {
    this.rootView = rootView;
    this.adView = adView;
    this.loader = loader;
    this.magazineAdContainer = magazineAdContainer;
    this.ndtvAdView = ndtvAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.swipe_story_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root view itself is the magazine ad container.
      RelativeLayout magazineAdContainer = (RelativeLayout) rootView;

      // id was not changed by the root step above, so it is reassigned here. A failure at this
      // point is therefore reported under this view's own ID, not loader's.
      id = R.id.ndtv_adView;
      ImageView ndtvAdView = ViewBindings.findChildViewById(rootView, id);
      if (ndtvAdView == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as magazineAdContainer. If the root is
      // not a RelativeLayout, the cast throws here before any binding is built.
      return new SwipeStoryAdsLayoutBinding((RelativeLayout) rootView, adView, loader,
          magazineAdContainer, ndtvAdView);
    }
    // Names the first missing child by its full resource name. The root can never be the one
    // named, because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
