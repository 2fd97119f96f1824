/*
 * Binds the cricket widget layout: a LinearLayout root holding a title text view and a
 * horizontally scrolling web view. inflate builds the tree and passes it to bind. bind looks up
 * the web view and then the title by id. It uses the root itself as widgetView and builds the
 * holder only when both lookups succeed. A missing child is reported by resource name to
 * ErrorReporter3.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.adapters.HorizontalScrollWebview;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ViewCricketWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollWebview webview;

  @NonNull
  public final StyledTextView widgetTitle;

  @NonNull
  public final LinearLayout widgetView;

  public ViewCricketWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollWebview webview, @NonNull StyledTextView widgetTitle,
      @NonNull LinearLayout widgetView) {
    this.rootView = rootView;
    this.webview = webview;
    this.widgetTitle = widgetTitle;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCricketWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCricketWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView call below attaches the root and throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cricket_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCricketWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before the constructor call, with id naming the
    // missing view.
    missingId: {
      id = R.id.webview;
      // findChildViewById searches the descendants of rootView. The web view is checked first, so
      // it is the one reported if both children are absent.
      HorizontalScrollWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.widget_title;
      StyledTextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root is used as widgetView without a lookup, so id keeps R.id.widget_title. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout widgetView = (LinearLayout) rootView;

      // Reached only when both the web view and the title were found. rootView and widgetView are
      // the same object.
      return new ViewCricketWidgetBinding((LinearLayout) rootView, webview, widgetTitle, widgetView);
    }
    // For example, if the web view exists but widget_title does not, id holds R.id.widget_title
    // and the message names that entry.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // If ErrorReporter3.report returns, the caller gets null instead of a binding.
    return null;
  }
}
