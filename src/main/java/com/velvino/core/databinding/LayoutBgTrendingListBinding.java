/*
 * Binds the views of the layout_bg_trending_list layout, whose root is a LinearLayout, into typed
 * final fields. inflate inflates the layout and calls bind. bind requires every listed child and,
 * at the first one absent, reports its resource name through ErrorReporter3 and throws
 * NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class LayoutBgTrendingListBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the passed view to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTextView btnDismiss;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView storyRecyclerView;

  @NonNull
  public final LinearLayout trendingContainer;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  public LayoutBgTrendingListBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTextView btnDismiss, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView storyRecyclerView, @NonNull LinearLayout trendingContainer,
      @NonNull ComposeView widgetHeader, @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.frameLayout = frameLayout;
    this.storyRecyclerView = storyRecyclerView;
    this.trendingContainer = trendingContainer;
    this.widgetHeader = widgetHeader;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgTrendingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgTrendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the returned root is the layout itself,
    // as bind's cast requires.
    View root = inflater.inflate(R.layout.layout_bg_trending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgTrendingListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and stops at the first one that is missing.
    int id;
    // A break leaves this block with id naming the first missing view, and the IDs after it are
    // not looked up.
    missingId: {
      id = R.id.btnDismiss;
      // The unchecked lookup cast means the view in the layout must be a RobotoBoldTextView or a
      // subclass, or this assignment throws ClassCastException; the same holds for the ComposeView
      // and StyledTextView below.
      RobotoBoldTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.story_recycler_view;
      RecyclerView storyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyRecyclerView == null) {
        break missingId;
      }

      id = R.id.trending_container;
      LinearLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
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

      // Reached only when all six lookups found a view.
      return new LayoutBgTrendingListBinding((LinearLayout) rootView, btnDismiss, frameLayout,
          storyRecyclerView, trendingContainer, widgetHeader, widgetMore);
    }
    // For example, if widget_more is absent, id is R.id.widget_more, and both the report and the
    // exception carry a name of the form package:id/widget_more.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
