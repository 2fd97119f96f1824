/*
 * Inflates toolbar_default and wraps its root, which must be a Toolbar, with no references to
 * child views. The inflate overloads add the root to parent only when asked, after inflating.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  public ToolbarDefaultBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the Toolbar gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // A null view is reported under the name "rootView" and null is returned; any other view is
    // cast, so a root that is not a Toolbar throws ClassCastException.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }

    return new ToolbarDefaultBinding((Toolbar) rootView);
  }
}
