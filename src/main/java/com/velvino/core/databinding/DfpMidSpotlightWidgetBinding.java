/*
 * Connects the dfp_mid_spotlight_widget layout to typed fields for an ad container, an ad-free
 * prompt and a PubMatic banner view. inflate creates the hierarchy, optionally attaches it, and
 * passes the root to bind. bind resolves seven children by id in order and sets midDfpMain to the
 * root itself, so that field and getRoot share one RelativeLayout. Any absent child stops the
 * lookups, its resource name is reported and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

public final class DfpMidSpotlightWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dfpMidLayout;

  @NonNull
  public final FrameLayout dfpMidView;

  @NonNull
  public final AppCompatImageView midAdFree;

  @NonNull
  public final LinearLayout midAdFreeContainer;

  @NonNull
  public final TextView midAdFreeMsg;

  /**
   * Always the same object as the root view, since bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout midDfpMain;

  @NonNull
  public final POBBannerView pobBannerMid;

  /**
   * Resolved from a child id, so it is a nested RelativeLayout and never the root, unlike
   * midDfpMain.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  public DfpMidSpotlightWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dfpMidLayout, @NonNull FrameLayout dfpMidView,
      @NonNull AppCompatImageView midAdFree, @NonNull LinearLayout midAdFreeContainer,
      @NonNull TextView midAdFreeMsg, @NonNull RelativeLayout midDfpMain,
      @NonNull POBBannerView pobBannerMid, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.dfpMidLayout = dfpMidLayout;
    this.dfpMidView = dfpMidView;
    this.midAdFree = midAdFree;
    this.midAdFreeContainer = midAdFreeContainer;
    this.midAdFreeMsg = midAdFreeMsg;
    this.midDfpMain = midDfpMain;
    this.pobBannerMid = pobBannerMid;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpMidSpotlightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpMidSpotlightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dfp_mid_spotlight_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpMidSpotlightWidgetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dfp_mid_layout;
      LinearLayout dfpMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidLayout == null) {
        break missingId;
      }

      id = R.id.dfp_mid_view;
      FrameLayout dfpMidView = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidView == null) {
        break missingId;
      }

      id = R.id.mid_ad_free;
      AppCompatImageView midAdFree = ViewBindings.findChildViewById(rootView, id);
      if (midAdFree == null) {
        break missingId;
      }

      id = R.id.mid_ad_free_container;
      LinearLayout midAdFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (midAdFreeContainer == null) {
        break missingId;
      }

      id = R.id.mid_ad_free_msg;
      TextView midAdFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (midAdFreeMsg == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own view is taken by cast.
      // This step cannot fail and leaves id untouched, so a later failure still reports the right
      // view.
      RelativeLayout midDfpMain = (RelativeLayout) rootView;

      id = R.id.pobBannerMid;
      POBBannerView pobBannerMid = ViewBindings.findChildViewById(rootView, id);
      if (pobBannerMid == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Both the first argument and midDfpMain hold rootView cast to RelativeLayout; a root of
      // another type would already have thrown at the earlier cast.
      return new DfpMidSpotlightWidgetBinding((RelativeLayout) rootView, dfpMidLayout, dfpMidView,
          midAdFree, midAdFreeContainer, midAdFreeMsg, midDfpMain, pobBannerMid, relativeLayout);
    }
    // For example, if pobBannerMid is absent after the five earlier views were found, id still
    // holds pobBannerMid's id and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
