/*
 * Binds the widget_opinion layout to typed fields: the root LinearLayout, a RecyclerView and a
 * ComposeView header. Both inflate overloads inflate the layout and pass it to bind. bind looks up
 * each child by resource ID and returns the binding, or reports and throws on the first child it
 * cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class WidgetOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root cast to LinearLayout for
   * both arguments.
   */
  @NonNull
  public final LinearLayout opinionLinearLayout;

  @NonNull
  public final RecyclerView opinionWidgetRecyclerView;

  @NonNull
  public final ComposeView widgetHeader;

  public WidgetOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout opinionLinearLayout,
      @NonNull RecyclerView opinionWidgetRecyclerView, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.opinionLinearLayout = opinionLinearLayout;
    this.opinionWidgetRecyclerView = opinionWidgetRecyclerView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is left
    // to the explicit addView below, so one path serves both flag values.
    View root = inflater.inflate(R.layout.widget_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOpinionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout opinionLinearLayout = (LinearLayout) rootView;

      id = R.id.opinion_widget_recycler_view;
      RecyclerView opinionWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opinionWidgetRecyclerView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new WidgetOpinionBinding((LinearLayout) rootView, opinionLinearLayout,
          opinionWidgetRecyclerView, widgetHeader);
    }
    // This is reached only through a break. For example, if widgetHeader is absent, id still
    // equals R.id.widgetHeader, and its resource name goes into both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
