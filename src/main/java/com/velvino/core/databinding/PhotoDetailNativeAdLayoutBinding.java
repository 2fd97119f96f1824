/*
 * Holds typed references to the views of the photo_detail_native_ad_layout layout, whose root is a
 * NativeAdView. Either inflate overload builds the layout without attaching it, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when every one is found. When one is missing, bind
 * passes the resource name of the first missing id to ErrorReporter3.report and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PhotoDetailNativeAdLayoutBinding implements ViewBinding {
  /**
   * When built by bind this is the same object as photoDetailNativeAdContent, because the root is
   * stored under both names.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final LinearLayout adHeader;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final ImageView adThumbImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout adsImageLayout;

  @NonNull
  public final RelativeLayout photoDetailItemAd;

  /**
   * This is taken from the root view by a cast rather than looked up by id, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final NativeAdView photoDetailNativeAdContent;

  @NonNull
  public final TextView photoNumber;

  public PhotoDetailNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adDescription, @NonNull LinearLayout adHeader, @NonNull TextView adTag,
      @NonNull ImageView adThumbImage, @NonNull TextView adTitle,
      @NonNull RelativeLayout adsImageLayout, @NonNull RelativeLayout photoDetailItemAd,
      @NonNull NativeAdView photoDetailNativeAdContent, @NonNull TextView photoNumber) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adHeader = adHeader;
    this.adTag = adTag;
    this.adThumbImage = adThumbImage;
    this.adTitle = adTitle;
    this.adsImageLayout = adsImageLayout;
    this.photoDetailItemAd = photoDetailItemAd;
    this.photoDetailNativeAdContent = photoDetailNativeAdContent;
    this.photoNumber = photoNumber;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's own root, and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.photo_detail_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. Lookups
    // run in field order, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.adDescription;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_header;
      LinearLayout adHeader = ViewBindings.findChildViewById(rootView, id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adThumbImage;
      ImageView adThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (adThumbImage == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.ads_image_layout;
      RelativeLayout adsImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsImageLayout == null) {
        break missingId;
      }

      id = R.id.photo_detail_item_ad;
      RelativeLayout photoDetailItemAd = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailItemAd == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root is cast here instead. A root that is not a NativeAdView throws ClassCastException at
      // this point.
      NativeAdView photoDetailNativeAdContent = (NativeAdView) rootView;

      id = R.id.photoNumber;
      TextView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      return new PhotoDetailNativeAdLayoutBinding(photoDetailNativeAdContent, adDescription, adHeader,
          adTag, adThumbImage, adTitle, adsImageLayout, photoDetailItemAd,
          photoDetailNativeAdContent, photoNumber);
    }
    // getResourceName returns the package:type/entry form. For example, a missing ad_tag gives the
    // message "Missing required view with ID: com.velvino.core:id/ad_tag".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
