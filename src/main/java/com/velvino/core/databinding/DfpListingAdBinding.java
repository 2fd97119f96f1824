/*
 * Connects the dfp_listing_ad layout, rooted at a LinearLayout, to typed fields including a
 * PubMatic OpenWrap banner view. The inflate overloads create the hierarchy, optionally attach it
 * to a parent, and defer to bind, which resolves five children by id in a fixed order. A complete
 * set yields the binding; the first absent id is reported by resource name and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

public final class DfpListingAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the bottom_view id passes; only its presence is
   * checked.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout dfpListContainer;

  @NonNull
  public final FrameLayout dfpListFrameLayout;

  @NonNull
  public final LinearLayout dfpListLayout;

  /**
   * The layout must place a POBBannerView or a subclass under this id, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final POBBannerView pobRectBanner;

  public DfpListingAdBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull RelativeLayout dfpListContainer, @NonNull FrameLayout dfpListFrameLayout,
      @NonNull LinearLayout dfpListLayout, @NonNull POBBannerView pobRectBanner) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dfpListContainer = dfpListContainer;
    this.dfpListFrameLayout = dfpListFrameLayout;
    this.dfpListLayout = dfpListLayout;
    this.pobRectBanner = pobRectBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpListingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpListingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, when given, only provides layout params, and
    // attaching happens once through addView.
    View root = inflater.inflate(R.layout.dfp_listing_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpListingAdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dfpListContainer;
      RelativeLayout dfpListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dfpListContainer == null) {
        break missingId;
      }

      id = R.id.dfpListFrameLayout;
      FrameLayout dfpListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListFrameLayout == null) {
        break missingId;
      }

      id = R.id.dfpListLayout;
      LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListLayout == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when the four earlier views were all found.
      id = R.id.pobRectBanner;
      POBBannerView pobRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (pobRectBanner == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, matching getRoot's return type; any other root type
      // throws here.
      return new DfpListingAdBinding((LinearLayout) rootView, bottomView, dfpListContainer,
          dfpListFrameLayout, dfpListLayout, pobRectBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
