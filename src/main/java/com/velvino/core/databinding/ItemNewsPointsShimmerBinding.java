/*
 * Binds item_news_points_shimmer, a ConstraintLayout root with two plain Views, view_circular and
 * view_large. inflate creates the tree and passes the root to bind. bind looks up view_circular,
 * then view_large, and wraps both with the root. When one is missing, it passes a message with
 * that id's resource name to ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemNewsPointsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCircular;

  @NonNull
  public final View viewLarge;

  public ItemNewsPointsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCircular, @NonNull View viewLarge) {
    this.rootView = rootView;
    this.viewCircular = viewCircular;
    this.viewLarge = viewLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView below attaches, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_news_points_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If view_circular is present but view_large is absent, the break leaves id as
    // R.id.view_large, and that name is what the report shows.
    missingId: {
      id = R.id.view_circular;
      View viewCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewCircular == null) {
        break missingId;
      }

      id = R.id.view_large;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both Views are found, and throws
      // ClassCastException for any other root type.
      return new ItemNewsPointsShimmerBinding((ConstraintLayout) rootView, viewCircular, viewLarge);
    }
    // Turns the numeric id into its resource name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
