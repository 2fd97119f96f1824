/*
 * Wraps the app_install_dfp_ad layout, whose root is itself a NativeAdView. inflate builds the
 * tree and passes the root to bind, which only casts it; no child is looked up, so both fields
 * point at the root.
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

public final class AppInstallDfpAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeContentAdView;

  public AppInstallDfpAdBinding(@NonNull NativeAdView rootView,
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
  public static AppInstallDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated NativeAdView, not the parent.
    // Attaching, when requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_install_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallDfpAdBinding bind(@NonNull View rootView) {
    // A null root yields null after the text "rootView" is passed to ErrorReporter3.report.
    // inflate never reaches this branch, because the inflater returns the new root.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }

    // A root of any other type throws ClassCastException here.
    NativeAdView nativeContentAdView = (NativeAdView) rootView;

    return new AppInstallDfpAdBinding((NativeAdView) rootView, nativeContentAdView);
  }
}
