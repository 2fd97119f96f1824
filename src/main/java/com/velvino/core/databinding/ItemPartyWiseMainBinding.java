/*
 * Provides typed references into the item_party_wise_main layout: a MaterialCardView containing
 * main and footer ConstraintLayouts, text views, a LinearLayout text group, a RecyclerView and a
 * ComposeView header. inflate creates the card and calls bind. bind uses the card itself as
 * cardViewParty, then finds nine children by id in field order. The binding is built only when
 * every lookup succeeds; otherwise the first absent id is reported by resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemPartyWiseMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both, so no lookup
   * or report covers it.
   */
  @NonNull
  public final MaterialCardView cardViewParty;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView lastUpdated;

  @NonNull
  public final LinearLayout llTextGroup;

  @NonNull
  public final AppCompatTextView pipe;

  @NonNull
  public final AppCompatTextView readButton;

  @NonNull
  public final AppCompatTextView resultsWithNDTV;

  /**
   * Only the RecyclerView reference is exposed; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvParties;

  /**
   * This class sets no composable content on it; that is left to the code using the binding.
   */
  @NonNull
  public final ComposeView widgetHeader;

  public ItemPartyWiseMainBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatTextView lastUpdated,
      @NonNull LinearLayout llTextGroup, @NonNull AppCompatTextView pipe,
      @NonNull AppCompatTextView readButton, @NonNull AppCompatTextView resultsWithNDTV,
      @NonNull RecyclerView rvParties, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.cardViewParty = cardViewParty;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.lastUpdated = lastUpdated;
    this.llTextGroup = llTextGroup;
    this.pipe = pipe;
    this.readButton = readButton;
    this.resultsWithNDTV = resultsWithNDTV;
    this.rvParties = rvParties;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyWiseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyWiseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the card itself for bind. When attachToParent is
    // true the parent must be non-null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.item_party_wise_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyWiseMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps to the report line with id holding the failed lookup. If clFooter and
    // clMain are present but lastUpdated is absent, id is R.id.lastUpdated and that name goes into
    // the message.
    missingId: {
      // Cast first, before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing-view report.
      MaterialCardView cardViewParty = (MaterialCardView) rootView;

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

      id = R.id.rvParties;
      RecyclerView rvParties = ViewBindings.findChildViewById(rootView, id);
      if (rvParties == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, since the same cast already succeeded for
      // cardViewParty.
      return new ItemPartyWiseMainBinding((MaterialCardView) rootView, cardViewParty, clFooter,
          clMain, lastUpdated, llTextGroup, pipe, readButton, resultsWithNDTV, rvParties,
          widgetHeader);
    }
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
