/*
 * Binds the widget_review layout to typed fields: a ConstraintLayout root holding a RecyclerView
 * and a ComposeView header. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child by ID and throws, after reporting, when one is missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class WidgetReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout reviewWidgetLayout;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * The header comes first and the recycler last, which differs from the field order, so
   * positional calls must follow this signature.
   */
  public WidgetReviewBinding(@NonNull ComposeView widgetHeader,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewWidgetLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewWidgetLayout = reviewWidgetLayout;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after the recycler lookup succeeds, so a missing recycler is
      // reported even when the root is not a ConstraintLayout.
      ConstraintLayout reviewWidgetLayout = (ConstraintLayout) rootView;

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new WidgetReviewBinding(widgetHeader, reviewWidgetLayout, reviewWidgetLayout,
          recyclerView);
    }
    // This is reached only through a break, with id naming the view that was not found, either
    // R.id.recycler_view or R.id.widgetHeader.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
