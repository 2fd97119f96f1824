/*
 * Binds the same set of views as LayoutPocoCardWidgetBinding but from layout_poco_widget: a
 * LinearLayout root, also exposed as rootLayout, with a RecyclerView, a separator, a ComposeView
 * header and a StyledTextView. inflate builds the tree and passes it to bind, which checks each
 * child by id in turn. A failed lookup is reported through ErrorReporter3.reportError and then
 * raised as a NullPointerException with the same message. As a result, bind either returns a full
 * binding or throws, and it never returns null.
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

public final class LayoutPocoWidgetBinding implements ViewBinding {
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
   * As in the card binding, viewSeparator comes before rootView, and the two LinearLayout
   * parameters must not be swapped; the compiler would not catch it.
   */
  public LayoutPocoWidgetBinding(@NonNull View viewSeparator,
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
  public static LayoutPocoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPocoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params only; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_poco_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPocoWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The order of checks decides which id is reported. If both view_separator and widget_more
    // were absent, only view_separator would be named.
    missingId: {
      id = R.id.podcast_widget_recycler_view;
      RecyclerView podcastWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastWidgetRecyclerView == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so a non-LinearLayout root fails here with
      // ClassCastException.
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

      return new LayoutPocoWidgetBinding(viewSeparator, (LinearLayout) rootView, rootLayout,
          widgetHeader, podcastWidgetRecyclerView, widgetMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // The exception carries the message that was just reported, so the caller also learns which id
    // was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
