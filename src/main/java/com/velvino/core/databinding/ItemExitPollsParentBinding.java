/*
 * Binds the item_exit_polls_parent layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and builds the binding only when all of them
 * are present. The root is itself a MaterialCardView, so it fills both the private root field and
 * cardViewParty. On the first missing child, bind turns its id into a resource name and passes a
 * message to ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

/**
 * Every field is final, so one binding describes exactly the tree it was built from.
 */
public final class ItemExitPollsParentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView cardViewParty;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ComposeView composeParties;

  @NonNull
  public final AppCompatTextView readButton;

  @NonNull
  public final HtmlTextview resultsWithNDTV;

  @NonNull
  public final ComposeView widgetHeader;

  public ItemExitPollsParentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clMain, @NonNull ComposeView composeParties,
      @NonNull AppCompatTextView readButton, @NonNull HtmlTextview resultsWithNDTV,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.cardViewParty = cardViewParty;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.composeParties = composeParties;
    this.readButton = readButton;
    this.resultsWithNDTV = resultsWithNDTV;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitPollsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ItemExitPollsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_exit_polls_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitPollsParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of a ViewGroup and never the view itself,
      // so the root must come from this cast. A root that is not a MaterialCardView throws
      // ClassCastException.
      MaterialCardView cardViewParty = (MaterialCardView) rootView;

      // Each id is stored before its lookup, so a break leaves it naming the view that failed. If
      // the footer and main layouts are found but composeParties is not, id equals
      // R.id.composeParties on exit.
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

      id = R.id.composeParties;
      ComposeView composeParties = ViewBindings.findChildViewById(rootView, id);
      if (composeParties == null) {
        break missingId;
      }

      id = R.id.readButton;
      AppCompatTextView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.resultsWithNDTV;
      HtmlTextview resultsWithNDTV = ViewBindings.findChildViewById(rootView, id);
      if (resultsWithNDTV == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new ItemExitPollsParentBinding((MaterialCardView) rootView, cardViewParty, clFooter,
          clMain, composeParties, readButton, resultsWithNDTV, widgetHeader);
    }
    // getResourceName gives the package:type/entry form, which reads better in the report than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
