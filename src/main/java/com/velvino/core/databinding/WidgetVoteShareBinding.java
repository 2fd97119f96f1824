/*
 * Binds the widget_vote_share layout, a MaterialCardView root, to typed fields for its chart,
 * header, toggle card, footer and text views. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves twelve children by ID in a fixed order and builds the binding
 * only when every one is found. The first lookup that returns null ends the search, and its ID is
 * named through ErrorReporter.report and in the thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class WidgetVoteShareBinding implements ViewBinding {
  /**
   * This field is private and is returned by getRoot, while the public voteShareCard field refers
   * to the same view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a chart from the MPAndroidChart library; bind only looks it up by R.id.chart_view and
   * does not configure it.
   */
  @NonNull
  public final LineChart chartView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView lastUpdated;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout llTextGroup;

  @NonNull
  public final AppCompatTextView pipe;

  @NonNull
  public final AppCompatTextView readButton;

  @NonNull
  public final AppCompatTextView resultsWithNDTV;

  @NonNull
  public final TextView rightButton;

  /**
   * This card is looked up beneath the root by R.id.toggleCard, unlike voteShareCard, which is the
   * root itself.
   */
  @NonNull
  public final MaterialCardView toggleCard;

  @NonNull
  public final MaterialCardView voteShareCard;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Parameters after rootView follow the field order. Several neighbours share a type, such as
   * clFooter and clMain or toggleCard and voteShareCard, so swapped arguments would still compile
   * but bind the wrong views.
   */
  public WidgetVoteShareBinding(@NonNull MaterialCardView rootView,
      @NonNull LineChart chartView, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatTextView lastUpdated,
      @NonNull TextView leftButton, @NonNull LinearLayout llTextGroup,
      @NonNull AppCompatTextView pipe, @NonNull AppCompatTextView readButton,
      @NonNull AppCompatTextView resultsWithNDTV, @NonNull TextView rightButton,
      @NonNull MaterialCardView toggleCard, @NonNull MaterialCardView voteShareCard,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.lastUpdated = lastUpdated;
    this.leftButton = leftButton;
    this.llTextGroup = llTextGroup;
    this.pipe = pipe;
    this.readButton = readButton;
    this.resultsWithNDTV = resultsWithNDTV;
    this.rightButton = rightButton;
    this.toggleCard = toggleCard;
    this.voteShareCard = voteShareCard;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVoteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVoteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the view returned here is the card itself; with
    // attachToParent set, the card is then added to parent.
    View root = inflater.inflate(R.layout.widget_vote_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVoteShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order, so the reported ID is the earliest missing one. For example,
    // with both clMain and pipe absent, only clMain is named.
    missingId: {
      id = R.id.chart_view;
      LineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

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

      id = R.id.lastUpdated;
      AppCompatTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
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

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.toggleCard;
      MaterialCardView toggleCard = ViewBindings.findChildViewById(rootView, id);
      if (toggleCard == null) {
        break missingId;
      }

      // This view is taken as the root instead of by lookup, so no ID is checked. A root that is
      // not a MaterialCardView throws ClassCastException here, once the eleven lookups before it
      // have succeeded.
      MaterialCardView voteShareCard = (MaterialCardView) rootView;

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // rootView and voteShareCard receive the same cast root.
      return new WidgetVoteShareBinding((MaterialCardView) rootView, chartView, clFooter, clMain,
          lastUpdated, leftButton, llTextGroup, pipe, readButton, resultsWithNDTV, rightButton,
          toggleCard, voteShareCard, widgetHeader);
    }
    // This is reached only through a break. For example, if only the header is missing, id is
    // R.id.widgetHeader, and its resource name appears in both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
