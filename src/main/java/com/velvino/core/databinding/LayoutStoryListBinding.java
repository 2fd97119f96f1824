/*
 * Binds a story-list widget: a LinearLayout root with a dismiss button, a RecyclerView of stories,
 * a separator, a ComposeView header and a "more" text view. inflate creates the root from its
 * layout resource and hands it to bind. bind looks up each child by ID, uses the root itself for
 * llStoryMain and builds the binding only after every lookup succeeds. The first missing child is
 * passed to ErrorReporter3 and thrown as a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class LayoutStoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  @NonNull
  public final LinearLayout llStoryMain;

  @NonNull
  public final RecyclerView storyRecyclerView;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  /**
   * Takes the root and llStoryMain as separate parameters, although bind passes the same
   * LinearLayout for both.
   */
  public LayoutStoryListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDismiss, @NonNull LinearLayout llStoryMain,
      @NonNull RecyclerView storyRecyclerView, @NonNull View viewSeparator,
      @NonNull ComposeView widgetHeader, @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.llStoryMain = llStoryMain;
    this.storyRecyclerView = storyRecyclerView;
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
  public static LayoutStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding's root is this layout's LinearLayout, with parent
    // used only for LayoutParams; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnDismiss is checked first, so a layout missing both it and story_recycler_view reports
      // only btnDismiss.
      id = R.id.btnDismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // llStoryMain is the root cast to LinearLayout rather than found by lookup, so it has no
      // null check and does not change id; if a later lookup fails, id names that later view.
      LinearLayout llStoryMain = (LinearLayout) rootView;

      id = R.id.story_recycler_view;
      RecyclerView storyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyRecyclerView == null) {
        break missingId;
      }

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

      // The same rootView object is passed as both the root and llStoryMain, so getRoot() and
      // llStoryMain always refer to one view.
      return new LayoutStoryListBinding((LinearLayout) rootView, btnDismiss, llStoryMain,
          storyRecyclerView, viewSeparator, widgetHeader, widgetMore);
    }
    // getResourceName gives the readable package:id/entry form of the ID that failed, for example
    // one ending in id/widget_more when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
