/*
 * Wraps the item_upcoming_header layout, whose LinearLayout root is the only view it exposes;
 * inflate builds the tree and bind just casts the root.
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

public final class ItemUpcomingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemUpcomingHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params and bind receives the
    // inflated root, not the parent; attaching is done just below.
    View root = inflater.inflate(R.layout.item_upcoming_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingHeaderBinding bind(@NonNull View rootView) {
    // If ErrorReporter3.reportNull returns for a null root, bind returns null.
    if (rootView == null) {
      ErrorReporter3.reportNull("rootView");
      return null;
    }

    // No child lookup is needed; a root that is not a LinearLayout throws ClassCastException.
    return new ItemUpcomingHeaderBinding((LinearLayout) rootView);
  }
}
