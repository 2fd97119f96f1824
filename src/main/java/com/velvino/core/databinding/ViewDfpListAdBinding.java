/*
 * Binds the DFP list ad layout: a LinearLayout root with an ads container, the list container and
 * layout, an advertisement label, a bottom view, and an ad-free section made of an image, a
 * message and its container. inflate builds the tree and passes the root to bind. bind looks up
 * eight children by id in a fixed order and uses the root itself as dfpMainLayout. The holder is
 * built only if every lookup succeeds; otherwise the first missing id is reported by resource
 * name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewDfpListAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView adFree;

  @NonNull
  public final ConstraintLayout adFreeContainer;

  @NonNull
  public final TextView adFreeMsg;

  @NonNull
  public final LinearLayout adsContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout dfpListContainer;

  @NonNull
  public final LinearLayout dfpListLayout;

  /**
   * bind fills this with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout dfpMainLayout;

  @NonNull
  public final AppCompatTextView textAdvertisement;

  public ViewDfpListAdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView adFree,
      @NonNull ConstraintLayout adFreeContainer, @NonNull TextView adFreeMsg,
      @NonNull LinearLayout adsContainer, @NonNull View bottomView,
      @NonNull RelativeLayout dfpListContainer, @NonNull LinearLayout dfpListLayout,
      @NonNull LinearLayout dfpMainLayout, @NonNull AppCompatTextView textAdvertisement) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.adFreeContainer = adFreeContainer;
    this.adFreeMsg = adFreeMsg;
    this.adsContainer = adsContainer;
    this.bottomView = bottomView;
    this.dfpListContainer = dfpListContainer;
    this.dfpListLayout = dfpListLayout;
    this.dfpMainLayout = dfpMainLayout;
    this.textAdvertisement = textAdvertisement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is done explicitly afterwards.
    View root = inflater.inflate(R.layout.view_dfp_list_ad, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDfpListAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and leaves id set to the
    // id that failed.
    missingId: {
      id = R.id.ad_free;
      // findChildViewById searches rootView's descendants. The ad-free views are checked first, so
      // they win the report when several views are missing.
      AppCompatImageView adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

      id = R.id.ad_free_container;
      ConstraintLayout adFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainer == null) {
        break missingId;
      }

      id = R.id.ad_free_msg;
      TextView adFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (adFreeMsg == null) {
        break missingId;
      }

      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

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

      id = R.id.dfpListLayout;
      LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListLayout == null) {
        break missingId;
      }

      // The root is cast and reused as dfpMainLayout. This step does not touch id and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dfpMainLayout = (LinearLayout) rootView;

      id = R.id.text_advertisement;
      // Checked last, after the root cast. A missing advertisement label is reported only once all
      // seven earlier lookups have passed.
      AppCompatTextView textAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (textAdvertisement == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView and dfpMainLayout are passed the
      // same object.
      return new ViewDfpListAdBinding((LinearLayout) rootView, adFree, adFreeContainer, adFreeMsg,
          adsContainer, bottomView, dfpListContainer, dfpListLayout, dfpMainLayout,
          textAdvertisement);
    }
    // For example, if bottom_view is missing, the four ad-free and ads-container lookups passed
    // and id holds R.id.bottom_view. getResourceName then turns it into the full entry name for
    // the message.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // If ErrorReporter3.report returns, null is handed back in place of a binding.
    return null;
  }
}
