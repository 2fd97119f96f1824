/*
 * Wraps the tooltip dialog layout and gives callers typed references to its two arrow images, its
 * edit and last-updated icons, its nested containers and its four published and last-updated text
 * views. The inflate overloads build the view tree from the layout resource and pass the root to
 * bind. bind looks up each required child by id and builds the holder only when every lookup
 * succeeds. If a child is missing, ErrorReporter3 gets the child's resource name instead. The root
 * view also fills the content-view field, so no lookup is made for it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class TootipDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and the cast in bind also stores it in
   * tooltipDialogContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLastUpdated;

  @NonNull
  public final RelativeLayout tooltipDialogBox;

  /**
   * This field does not come from a child lookup: bind fills it with the root view, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout tooltipDialogContentView;

  @NonNull
  public final ImageView tooltipTopArrow;

  @NonNull
  public final TextView tvLastUpdatedDateTime;

  @NonNull
  public final TextView tvLastUpdatedHeader;

  @NonNull
  public final TextView tvPublishedOnDateTime;

  @NonNull
  public final TextView tvPublishedOnHeader;

  /**
   * Stores each given reference as it is, with no lookup or null check. bind is the path that
   * supplies views found in one inflated tree.
   */
  public TootipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull RelativeLayout container, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLastUpdated, @NonNull RelativeLayout tooltipDialogBox,
      @NonNull RelativeLayout tooltipDialogContentView, @NonNull ImageView tooltipTopArrow,
      @NonNull TextView tvLastUpdatedDateTime, @NonNull TextView tvLastUpdatedHeader,
      @NonNull TextView tvPublishedOnDateTime, @NonNull TextView tvPublishedOnHeader) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.container = container;
    this.ivEdit = ivEdit;
    this.ivLastUpdated = ivLastUpdated;
    this.tooltipDialogBox = tooltipDialogBox;
    this.tooltipDialogContentView = tooltipDialogContentView;
    this.tooltipTopArrow = tooltipTopArrow;
    this.tvLastUpdatedDateTime = tvLastUpdatedDateTime;
    this.tvLastUpdatedHeader = tvLastUpdatedHeader;
    this.tvPublishedOnDateTime = tvPublishedOnDateTime;
    this.tvPublishedOnHeader = tvPublishedOnHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TootipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TootipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.tootip_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TootipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor call and lands on the
    // error report. At that point id still holds the id that failed.
    missingId: {
      id = R.id.bottom_arrow;
      // findChildViewById searches the descendants of rootView for this id. Because the lookups
      // run in a fixed order, when several views are absent only the first one in this sequence is
      // reported.
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_last_updated;
      ImageView ivLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdated == null) {
        break missingId;
      }

      id = R.id.tooltip_dialog_box;
      RelativeLayout tooltipDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDialogBox == null) {
        break missingId;
      }

      // The root is taken as the content view without a check. A root that is not a RelativeLayout
      // throws ClassCastException here, and id keeps its last value.
      RelativeLayout tooltipDialogContentView = (RelativeLayout) rootView;

      id = R.id.tooltip_top_arrow;
      ImageView tooltipTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopArrow == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_date_time;
      TextView tvLastUpdatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedDateTime == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_header;
      TextView tvLastUpdatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedHeader == null) {
        break missingId;
      }

      id = R.id.tv_published_on_date_time;
      TextView tvPublishedOnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedOnDateTime == null) {
        break missingId;
      }

      id = R.id.tv_published_on_header;
      TextView tvPublishedOnHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedOnHeader == null) {
        break missingId;
      }

      // Reached only when all ten child lookups have succeeded.
      return new TootipDialogBinding((RelativeLayout) rootView, bottomArrow, container, ivEdit,
          ivLastUpdated, tooltipDialogBox, tooltipDialogContentView, tooltipTopArrow,
          tvLastUpdatedDateTime, tvLastUpdatedHeader, tvPublishedOnDateTime, tvPublishedOnHeader);
    }
    // For example, if iv_edit is absent, the block breaks right after id is set to R.id.iv_edit.
    // getResourceName then yields the full name of that id entry, and the report names it.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // If ErrorReporter3.report returns, the caller gets null instead of a binding.
    return null;
  }
}
