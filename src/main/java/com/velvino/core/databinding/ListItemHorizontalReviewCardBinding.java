/*
 * Binds the list_item_horizontal_review_card layout, whose only looked-up child is a ComposeView
 * under a FrameLayout root. inflate creates the layout and passes its root to bind. bind returns a
 * binding holding both views, or reports the missing id and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemHorizontalReviewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView reviewCardCompose;

  public ListItemHorizontalReviewCardBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView reviewCardCompose) {
    this.rootView = rootView;
    this.reviewCardCompose = reviewCardCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_horizontal_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalReviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reviewCardCompose;
      ComposeView reviewCardCompose = ViewBindings.findChildViewById(rootView, id);
      if (reviewCardCompose == null) {
        break missingId;
      }

      return new ListItemHorizontalReviewCardBinding((FrameLayout) rootView, reviewCardCompose);
    }
    // Only one lookup exists, so the reported name is always that of reviewCardCompose.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
