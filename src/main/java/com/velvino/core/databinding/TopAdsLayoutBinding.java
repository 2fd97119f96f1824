/*
 * Wraps the top ads layout, whose root LinearLayout is exposed both through getRoot and as
 * topAdsLayout. inflate inflates the layout and passes the root to bind. bind checks only for null
 * and casts the root, without searching for children.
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

public final class TopAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topAdsLayout;

  public TopAdsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. Attachment is done by the explicit
    // addView below, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.top_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAdsLayoutBinding bind(@NonNull View rootView) {
    // A null root goes to ErrorReporter3 labelled rootView, and the method returns null if the
    // report call comes back.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }
    // The root doubles as topAdsLayout. A root of any type other than LinearLayout fails this cast
    // with ClassCastException.
    LinearLayout topAdsLayout = (LinearLayout) rootView;
    return new TopAdsLayoutBinding((LinearLayout) rootView, topAdsLayout);
  }
}
