/*
 * Binds the custom_tab_view layout, whose root is a single TextView exposed both as the root and
 * as tab. bind performs no child lookups; it only checks for a null root and casts it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tab;

  /**
   * bind passes the same TextView for both arguments.
   */
  public CustomTabViewBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    // A null root is reported with the message rootView and yields null instead of a binding.
    if (rootView == null) {
      ErrorReporter3.reportError("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a TextView; no id is reported in that
    // case.
    TextView tab = (TextView) rootView;

    return new CustomTabViewBinding((TextView) rootView, tab);
  }
}
