/*
 * Binds the fragment_news_numberlist layout: a LinearLayout root with a RecyclerView, a separator,
 * a ComposeView header and a StyledTextView. bind searches for the four children in order, uses
 * the root itself as parentLayout, and builds the holder once every lookup succeeds; the first
 * absent ID is passed to ErrorReporter and thrown as NullPointerException.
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

import unnamed.ErrorReporter;

public final class FragmentNewsNumberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numberlistRecyclerView;

  /**
   * The root under a second name; it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  /**
   * Parameter order is not field order: the separator comes first, then the root and parentLayout,
   * which bind fills with one object, then the header, the RecyclerView and the StyledTextView.
   */
  public FragmentNewsNumberlistBinding(@NonNull View viewSeparator,
      @NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout,
      @NonNull ComposeView widgetHeader, @NonNull RecyclerView numberlistRecyclerView,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.numberlistRecyclerView = numberlistRecyclerView;
    this.parentLayout = parentLayout;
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
  public static FragmentNewsNumberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNumberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent then decides whether
    // the root is added to it.
    View root = inflater.inflate(R.layout.fragment_news_numberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNumberlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.numberlist_recycler_view;
      RecyclerView numberlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberlistRecyclerView == null) {
        break missingId;
      }

      // The cast needs no ID and sits between lookups, so a root of another type throws
      // ClassCastException after the RecyclerView is found and before the separator is searched.
      LinearLayout parentLayout = (LinearLayout) rootView;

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

      return new FragmentNewsNumberlistBinding(viewSeparator, parentLayout, parentLayout,
          widgetHeader, numberlistRecyclerView, widgetMore);
    }
    // With view_separator absent, id still holds R.id.view_separator, the header and
    // StyledTextView are never searched, and that one name is reported and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
