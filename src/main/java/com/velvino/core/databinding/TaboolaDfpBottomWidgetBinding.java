/*
 * Inflates taboola_dfp_bottom_widget directly into a parent and wraps that parent with typed
 * references to its TBLClassicUnit and ProgressBar. Because inflate always attaches, bind runs on
 * the parent rather than on a new root, and the parent becomes rootView. bind looks up each child
 * by id in turn and stops at the first one missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class TaboolaDfpBottomWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TBLClassicUnit taboolaBottomView;

  @NonNull
  public final ProgressBar taboolaProgressBar;

  public TaboolaDfpBottomWidgetBinding(@NonNull View rootView,
      @NonNull TBLClassicUnit taboolaBottomView, @NonNull ProgressBar taboolaProgressBar) {
    this.rootView = rootView;
    this.taboolaBottomView = taboolaBottomView;
    this.taboolaProgressBar = taboolaProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaDfpBottomWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is passed to ErrorReporter3.report under the name "parent", and null is
    // returned without inflating.
    if (parent == null) {
      ErrorReporter3.report("parent");
      return null;
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it, which is
    // why bind is handed parent and not the inflate result.
    inflater.inflate(R.layout.taboola_dfp_bottom_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static TaboolaDfpBottomWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so after a break it names the missing view for the
    // message built below.
    missingId: {
      id = R.id.taboola_bottom_view;
      TBLClassicUnit taboolaBottomView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaBottomView == null) {
        break missingId;
      }

      id = R.id.taboola_progress_bar;
      ProgressBar taboolaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taboolaProgressBar == null) {
        break missingId;
      }

      return new TaboolaDfpBottomWidgetBinding((View) rootView, taboolaBottomView,
          taboolaProgressBar);
    }
    // getResourceName turns the missing id into its full resource name, which is appended to the
    // message for ErrorReporter3.report before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
