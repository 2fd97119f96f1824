/*
 * Wraps the live_tv_schedule_bottom_sheet tree under a CoordinatorLayout root. inflate creates the
 * tree and passes it to bind, which looks up four required children in order and builds the
 * instance. A missing child stops the search, and its resource name is reported through
 * ErrorReporter3.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class LiveTvScheduleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final View close;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoEnabledWebview webView;

  public LiveTvScheduleBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull View close, @NonNull ProgressBar progressBar,
      @NonNull VideoEnabledWebview webView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps parent's layout params. The add happens below, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.live_tv_schedule_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the failed lookup, so only the first missing view is
    // named. For example, a missing progress_bar is reported while webView is never searched.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close;
      // close is typed as a plain View, so a view of any class carrying this ID satisfies the
      // lookup.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID is the camelCase webView, unlike the snake_case IDs around it, so the layout's ID
      // must match R.id.webView exactly.
      id = R.id.webView;
      VideoEnabledWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout, or it throws ClassCastException.
      return new LiveTvScheduleBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, close,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
