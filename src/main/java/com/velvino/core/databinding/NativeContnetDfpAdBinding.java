/*
 * Binds a layout whose root is the Google Mobile Ads NativeAdView and which exposes no child views
 * beyond that root. inflate builds it from R.layout.native_contnet_dfp_ad, and bind wraps the
 * view, storing the one NativeAdView in both rootView and nativeContentAdView.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class NativeContnetDfpAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeContentAdView;

  public NativeContnetDfpAdBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.nativeContentAdView = nativeContentAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeContnetDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeContnetDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_contnet_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeContnetDfpAdBinding bind(@NonNull View rootView) {
    // The other bindings check child lookups, but here the root is the only thing checked; a null
    // root is reported under the text rootView.
    if (rootView == null) {
      ErrorReporter3.fail("rootView");
      return null;
    }

    // A plain cast with no ID lookup, so any non-null root that is not a NativeAdView throws
    // ClassCastException here.
    NativeAdView nativeContentAdView = (NativeAdView) rootView;

    return new NativeContnetDfpAdBinding((NativeAdView) rootView, nativeContentAdView);
  }
}
