/*
 * Binds item_swipe_list, a LinearLayout root that must hold a ComposeView with id swipeListWidget.
 * bind needs only that one lookup. trendingContainer is not looked up: it is the root cast again,
 * so it and getRoot return the same LinearLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemSwipeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView swipeListWidget;

  @NonNull
  public final LinearLayout trendingContainer;

  /**
   * Parameter order differs from field order: the second argument is trendingContainer and the
   * third is swipeListWidget.
   */
  public ItemSwipeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout trendingContainer,
      @NonNull ComposeView swipeListWidget) {
    this.rootView = rootView;
    this.swipeListWidget = swipeListWidget;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached so bind always receives the item's own root; the check below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeListWidget;
      ComposeView swipeListWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeListWidget == null) {
        break missingId;
      }

      // The cast comes after the lookup. With a root that is not a LinearLayout, a missing
      // swipeListWidget is reported first; otherwise the cast throws ClassCastException.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      return new ItemSwipeListBinding((LinearLayout) rootView, trendingContainer, swipeListWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
