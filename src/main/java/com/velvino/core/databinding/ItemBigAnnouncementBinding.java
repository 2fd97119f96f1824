/*
 * Binds item_big_announcement, whose root is itself a ComposeView, exposed both as the root and as
 * composeView. bind makes no child lookups. For a null view it reports "rootView" through
 * ErrorReporter3 and returns null; otherwise it casts the view and builds the holder.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemBigAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The same object as rootView, so callers can use either to reach the Compose host.
   */
  @NonNull
  public final ComposeView composeView;

  public ItemBigAnnouncementBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigAnnouncementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }

    // The cast throws ClassCastException if the layout's root is not a ComposeView; there is no ID
    // to report for that case.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemBigAnnouncementBinding((ComposeView) rootView, composeView);
  }
}
