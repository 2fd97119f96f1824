/*
 * Gives typed access to the trending widget item layout: a RelativeLayout root holding a progress
 * bar, two bold title text views, a transparent button, a nested container, a position label and a
 * web view. The inflate overloads load the layout and pass its root to bind. bind looks up the
 * seven children in a fixed order and stops at the first one that is absent. It then reports and
 * throws with that id; otherwise it casts the root and builds the binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class FragmemtTrendingWidgetItemCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoBoldTextView titleBottom;

  @NonNull
  public final RobotoBoldTextView titleTop;

  @NonNull
  public final Button transparentBtn;

  /**
   * A RelativeLayout found by id below the root, so it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final VideoEnabledWebview widgetWebview;

  public FragmemtTrendingWidgetItemCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RobotoBoldTextView titleBottom,
      @NonNull RobotoBoldTextView titleTop, @NonNull Button transparentBtn,
      @NonNull RelativeLayout trendingContainer, @NonNull TextView trendingPos,
      @NonNull VideoEnabledWebview widgetWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
    this.transparentBtn = transparentBtn;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.widgetWebview = widgetWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both
      // title_top and widget_webview absent, only title_top is named.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      RobotoBoldTextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_top;
      RobotoBoldTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.transparent_btn;
      Button transparentBtn = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtn == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.trending_pos;
      TextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.widget_webview;
      // The generic result is assigned straight to the declared type, so a view with this id but
      // of another class throws ClassCastException instead of taking the missing-view path.
      VideoEnabledWebview widgetWebview = ViewBindings.findChildViewById(rootView, id);
      if (widgetWebview == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout fails after the lookups succeed.
      return new FragmemtTrendingWidgetItemCustomBinding((RelativeLayout) rootView, progressBar,
          titleBottom, titleTop, transparentBtn, trendingContainer, trendingPos, widgetWebview);
    }
    // id holds the id of the lookup that failed; getResourceName turns it into the
    // package:type/entry name used in both messages.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
