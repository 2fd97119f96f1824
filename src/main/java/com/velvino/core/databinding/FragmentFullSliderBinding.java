/*
 * Wraps the fragment_full_slider layout, whose root must be a FrameLayout; no child views are
 * looked up, so bind only checks the root for null and casts it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentFullSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public FragmentFullSliderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; addView then attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSliderBinding bind(@NonNull View rootView) {
    // A null root is reported through ErrorReporter3.fail with the parameter name, and null is
    // returned if that call comes back.
    if (rootView == null) {
      ErrorReporter3.fail("rootView");
      return null;
    }

    return new FragmentFullSliderBinding((FrameLayout) rootView);
  }
}
