/*
 * Wraps the LinearLayout root of no_internet_connection_layout in a ViewBinding that has no child
 * fields, so inflate and bind only produce the root and cast it.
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

public final class NoInternetConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public NoInternetConnectionLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_internet_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only check is on rootView itself. A null root is
    // reported with the text rootView, and the method returns null.
    if (rootView == null) {
      ErrorReporter3.reportError("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new NoInternetConnectionLayoutBinding((LinearLayout) rootView);
  }
}
