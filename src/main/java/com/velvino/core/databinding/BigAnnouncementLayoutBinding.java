/*
 * Binds the big_announcement_layout resource: a LinearLayout root holding a RelativeLayout title
 * container, an AppCompatImageView logo, a ComposeView header, a RecyclerView and an
 * AppCompatTextView load-more button. bind treats the root itself as bigAnnouncementContainer,
 * then resolves the other five views in order. If all are found it returns the holder; otherwise
 * it reports the first missing view through ErrorReporter3 and returns null. Both inflate
 * overloads finish in bind, so they share this outcome.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class BigAnnouncementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bigAnnouncementContainer;

  @NonNull
  public final AppCompatTextView btnLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final ComposeView widgetHeaderComposeView;

  @NonNull
  public final AppCompatImageView widgetLogo;

  public BigAnnouncementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bigAnnouncementContainer, @NonNull AppCompatTextView btnLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleContainer,
      @NonNull ComposeView widgetHeaderComposeView, @NonNull AppCompatImageView widgetLogo) {
    this.rootView = rootView;
    this.bigAnnouncementContainer = bigAnnouncementContainer;
    this.btnLoadMore = btnLoadMore;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.widgetHeaderComposeView = widgetHeaderComposeView;
    this.widgetLogo = widgetLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachToRoot is false. Attaching
    // happens just below and assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.big_announcement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigAnnouncementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view cast to LinearLayout, taken before any id is assigned. It
      // cannot be missing, and a root of another type throws ClassCastException here instead of
      // being reported.
      LinearLayout bigAnnouncementContainer = (LinearLayout) rootView;

      // From here each id is set before its lookup, so a break carries the id of the first absent
      // view. For example, with title_container missing, btnLoadMore and recycler_view pass and id
      // is R.id.title_container.
      id = R.id.btnLoadMore;
      AppCompatTextView btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.widget_header_compose_view;
      ComposeView widgetHeaderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderComposeView == null) {
        break missingId;
      }

      id = R.id.widget_logo;
      AppCompatImageView widgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetLogo == null) {
        break missingId;
      }

      return new BigAnnouncementLayoutBinding((LinearLayout) rootView, bigAnnouncementContainer,
          btnLoadMore, recyclerView, titleContainer, widgetHeaderComposeView, widgetLogo);
    }
    // The report carries the resource name of that first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
