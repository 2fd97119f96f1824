/*
 * Binds a card widget whose LinearLayout root holds a RecyclerView, a separator view, a
 * ComposeView header and a StyledTextView label. inflate builds it from layout_poco_card_widget
 * and calls bind, which looks the children up by id. The root itself is also exposed as
 * rootLayout, so rootLayout and getRoot() return the same object. If a lookup fails, the resource
 * name of that id is sent to ErrorReporter3.reportError and bind returns null.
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
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class LayoutPocoCardWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView podcastWidgetRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  /**
   * The parameters come in a different order than the fields, with viewSeparator first and
   * rootView second. Callers must match this order: rootView and rootLayout share a type, so a
   * swap would still compile.
   */
  public LayoutPocoCardWidgetBinding(@NonNull View viewSeparator,
      @NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ComposeView widgetHeader, @NonNull RecyclerView podcastWidgetRecyclerView,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.podcastWidgetRecyclerView = podcastWidgetRecyclerView;
    this.rootLayout = rootLayout;
    this.viewSeparator = viewSeparator;
    this.widgetHeader = widgetHeader;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPocoCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPocoCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params; addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poco_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPocoCardWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.podcast_widget_recycler_view;
      RecyclerView podcastWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastWidgetRecyclerView == null) {
        break missingId;
      }

      // rootLayout needs no lookup, because it is rootView cast to LinearLayout. The cast throws
      // ClassCastException before any later lookup if the root is of another type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      return new LayoutPocoCardWidgetBinding(viewSeparator, (LinearLayout) rootView, rootLayout,
          widgetHeader, podcastWidgetRecyclerView, widgetMore);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
