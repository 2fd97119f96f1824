/*
 * Gives typed access to the ad layout: a RelativeLayout root holding a close image and a
 * FrameLayout ad container. inflate loads the layout and calls bind. bind finds both children, or
 * reports and throws on the first one missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adCloseBtn;

  @NonNull
  public final FrameLayout adView;

  public FragmentAdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView adCloseBtn, @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The close image is checked first, so when both children are missing, ad_close_btn is the
      // id reported.
      id = R.id.ad_close_btn;
      AppCompatImageView adCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (adCloseBtn == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast last, after both children are found; a root of another type throws
      // ClassCastException.
      return new FragmentAdBinding((RelativeLayout) rootView, adCloseBtn, adView);
    }
    // Example: with ad_close_btn present and adView absent, id is adView, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
