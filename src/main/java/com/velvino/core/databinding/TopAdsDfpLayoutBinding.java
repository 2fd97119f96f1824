/*
 * Wraps the top ads DFP layout, whose root LinearLayout is the only view it exposes. inflate
 * builds the tree and hands it to bind. bind casts the root and stores it as both rootView and
 * topAdsLayout, with no child lookups.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class TopAdsDfpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topAdsLayout;

  public TopAdsDfpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAdsDfpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopAdsDfpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the step below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_ads_dfp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAdsDfpLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported to ErrorReporter3 under the name rootView. If that call returns, the
    // method returns null.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }
    // topAdsLayout is the root itself, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout topAdsLayout = (LinearLayout) rootView;
    return new TopAdsDfpLayoutBinding((LinearLayout) rootView, topAdsLayout);
  }
}
