/*
 * Wraps the widget_margins layout, whose root is a MaterialCardView, so its views can be reached
 * through 17 typed public fields. inflate builds the tree and hands the root to bind. bind
 * searches the root for 16 descendant ids in a fixed order and reuses the root itself as
 * voteShareCard. Once all are found, bind constructs the binding. The first id that cannot be
 * found is turned into its resource name and reported through ErrorReporter3, and bind then
 * returns null. getRoot and voteShareCard both return the same card object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class WidgetMarginsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  /**
   * Typed as a plain View, so the layout may use any view class under header_divider without
   * changing this binding.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final AppCompatTextView lastUpdated;

  @NonNull
  public final LinearLayout llMarginContainer;

  @NonNull
  public final LinearLayout llTextGroup;

  @NonNull
  public final AppCompatTextView pipe;

  @NonNull
  public final AppCompatTextView readButton;

  @NonNull
  public final AppCompatTextView resultsWithNDTV;

  @NonNull
  public final RecyclerView rvMarginTable;

  @NonNull
  public final RecyclerView rwLabels;

  /**
   * Not looked up by id: bind fills it from the root, so it is the same object as rootView.
   * Changes made through voteShareCard or through getRoot() affect one view.
   */
  @NonNull
  public final MaterialCardView voteShareCard;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Takes every view directly and checks nothing, so all 17 references plus the root must already
   * belong to one widget_margins tree.
   */
  public WidgetMarginsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clMain, @NonNull TextView h1,
      @NonNull TextView h2, @NonNull TextView h3, @NonNull View headerDivider,
      @NonNull LinearLayout headerRow, @NonNull AppCompatTextView lastUpdated,
      @NonNull LinearLayout llMarginContainer, @NonNull LinearLayout llTextGroup,
      @NonNull AppCompatTextView pipe, @NonNull AppCompatTextView readButton,
      @NonNull AppCompatTextView resultsWithNDTV, @NonNull RecyclerView rvMarginTable,
      @NonNull RecyclerView rwLabels, @NonNull MaterialCardView voteShareCard,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.headerDivider = headerDivider;
    this.headerRow = headerRow;
    this.lastUpdated = lastUpdated;
    this.llMarginContainer = llMarginContainer;
    this.llTextGroup = llTextGroup;
    this.pipe = pipe;
    this.readButton = readButton;
    this.resultsWithNDTV = resultsWithNDTV;
    this.rvMarginTable = rvMarginTable;
    this.rwLabels = rwLabels;
    this.voteShareCard = voteShareCard;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMarginsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMarginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the card itself, which bind
    // casts. Attaching to the parent happens afterwards only when asked.
    View root = inflater.inflate(R.layout.widget_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMarginsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the code after this labeled block can name whichever lookup
    // failed. Order matters: with h2 and rwLabels both absent, only h2 is reported.
    missingId: {
      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      // lastUpdated, pipe, readButton and resultsWithNDTV are declared as AppCompatTextView, so
      // the layout must use that class or a subclass for those ids.
      AppCompatTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.ll_margin_container;
      LinearLayout llMarginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarginContainer == null) {
        break missingId;
      }

      id = R.id.llTextGroup;
      LinearLayout llTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTextGroup == null) {
        break missingId;
      }

      id = R.id.pipe;
      AppCompatTextView pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.readButton;
      AppCompatTextView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.resultsWithNDTV;
      AppCompatTextView resultsWithNDTV = ViewBindings.findChildViewById(rootView, id);
      if (resultsWithNDTV == null) {
        break missingId;
      }

      id = R.id.rvMarginTable;
      RecyclerView rvMarginTable = ViewBindings.findChildViewById(rootView, id);
      if (rvMarginTable == null) {
        break missingId;
      }

      id = R.id.rwLabels;
      RecyclerView rwLabels = ViewBindings.findChildViewById(rootView, id);
      if (rwLabels == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a MaterialCardView throws
      // ClassCastException before widgetHeader is checked, rather than taking the missing-id path.
      MaterialCardView voteShareCard = (MaterialCardView) rootView;

      id = R.id.widgetHeader;
      // A ComposeView inside this view-based card; the binding only holds the reference and sets
      // no content.
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new WidgetMarginsBinding((MaterialCardView) rootView, clFooter, clMain, h1, h2, h3,
          headerDivider, headerRow, lastUpdated, llMarginContainer, llTextGroup, pipe, readButton,
          resultsWithNDTV, rvMarginTable, rwLabels, voteShareCard, widgetHeader);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // makes it readable for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
