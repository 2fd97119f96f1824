/*
 * Binds the item_stronghold_parent layout, whose root is a MaterialCardView, to typed fields for
 * its named descendants. bind casts the root first and then resolves eighteen ids in order.
 * cardViewParty is never looked up: it is the root itself, so it and getRoot return the same
 * object. Any failed lookup ends the search, reports the missing id's resource name through
 * ErrorReporter3, and makes bind return null. The inflate overloads only create the view tree and
 * pass its root to bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemStrongholdParentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same reference as rootView when built by bind, so changes made through either one act on the
   * card itself.
   */
  @NonNull
  public final MaterialCardView cardViewParty;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSeatContent;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final AppCompatImageView ivPartyFace;

  @NonNull
  public final AppCompatTextView lastUpdated;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTextGroup;

  @NonNull
  public final AppCompatTextView pipe;

  @NonNull
  public final AppCompatTextView resultsWithNDTV;

  @NonNull
  public final AppCompatTextView tvPartyName;

  @NonNull
  public final AppCompatTextView tvSeatsChange;

  @NonNull
  public final AppCompatTextView tvSeatsHold;

  @NonNull
  public final AppCompatTextView tvSeatsWon;

  @NonNull
  public final AppCompatTextView tvStrongHold;

  @NonNull
  public final AppCompatTextView tvTotalSeats;

  @NonNull
  public final AppCompatTextView tvWon;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Takes the root and cardViewParty as separate parameters even though bind supplies the same
   * card for both; a direct caller could pass different views, and getRoot returns the first.
   */
  public ItemStrongholdParentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clSeatContent,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull AppCompatImageView ivPartyFace,
      @NonNull AppCompatTextView lastUpdated, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llTextGroup, @NonNull AppCompatTextView pipe,
      @NonNull AppCompatTextView resultsWithNDTV, @NonNull AppCompatTextView tvPartyName,
      @NonNull AppCompatTextView tvSeatsChange, @NonNull AppCompatTextView tvSeatsHold,
      @NonNull AppCompatTextView tvSeatsWon, @NonNull AppCompatTextView tvStrongHold,
      @NonNull AppCompatTextView tvTotalSeats, @NonNull AppCompatTextView tvWon,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.cardViewParty = cardViewParty;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.clSeatContent = clSeatContent;
    this.horizontalScroll = horizontalScroll;
    this.ivPartyFace = ivPartyFace;
    this.lastUpdated = lastUpdated;
    this.llButton = llButton;
    this.llTextGroup = llTextGroup;
    this.pipe = pipe;
    this.resultsWithNDTV = resultsWithNDTV;
    this.tvPartyName = tvPartyName;
    this.tvSeatsChange = tvSeatsChange;
    this.tvSeatsHold = tvSeatsHold;
    this.tvSeatsWon = tvSeatsWon;
    this.tvStrongHold = tvStrongHold;
    this.tvTotalSeats = tvTotalSeats;
    this.tvWon = tvWon;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrongholdParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrongholdParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself, which bind requires. A supplied parent is still
    // used to build the card's layout params.
    View root = inflater.inflate(R.layout.item_stronghold_parent, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrongholdParentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the reporting code below knows which lookup broke out.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any id is checked, and that failure never reaches
      // ErrorReporter3.
      MaterialCardView cardViewParty = (MaterialCardView) rootView;

      id = R.id.clFooter;
      // Lookups run top to bottom. For example, if clFooter resolves but clMain does not, the
      // break happens with id equal to R.id.clMain, and the remaining sixteen lookups never run.
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clSeatContent;
      ConstraintLayout clSeatContent = ViewBindings.findChildViewById(rootView, id);
      if (clSeatContent == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.ivPartyFace;
      AppCompatImageView ivPartyFace = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyFace == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      AppCompatTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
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

      id = R.id.resultsWithNDTV;
      AppCompatTextView resultsWithNDTV = ViewBindings.findChildViewById(rootView, id);
      if (resultsWithNDTV == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      AppCompatTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tvSeatsChange;
      AppCompatTextView tvSeatsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsChange == null) {
        break missingId;
      }

      id = R.id.tvSeatsHold;
      AppCompatTextView tvSeatsHold = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsHold == null) {
        break missingId;
      }

      id = R.id.tvSeatsWon;
      AppCompatTextView tvSeatsWon = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsWon == null) {
        break missingId;
      }

      id = R.id.tvStrongHold;
      AppCompatTextView tvStrongHold = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongHold == null) {
        break missingId;
      }

      id = R.id.tvTotalSeats;
      AppCompatTextView tvTotalSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeats == null) {
        break missingId;
      }

      id = R.id.tvWon;
      AppCompatTextView tvWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      // Last lookup; only when this one also resolves is the constructor reached.
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The root is cast again and passed next to cardViewParty, which holds the same reference.
      return new ItemStrongholdParentBinding((MaterialCardView) rootView, cardViewParty, clFooter,
          clMain, clSeatContent, horizontalScroll, ivPartyFace, lastUpdated, llButton, llTextGroup,
          pipe, resultsWithNDTV, tvPartyName, tvSeatsChange, tvSeatsHold, tvSeatsWon, tvStrongHold,
          tvTotalSeats, tvWon, widgetHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which the report
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
