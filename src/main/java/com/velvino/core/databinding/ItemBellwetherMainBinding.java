/*
 * Binds item_bellwether_main: a card root with header, main and footer constraint layouts, several
 * text views, a linear text group, a RecyclerView of parties and a ComposeView widget header.
 * inflate creates the layout from its resource and hands it to bind. bind treats the root card as
 * cardViewParty, then looks up the ten remaining children by ID in a fixed order and builds the
 * holder only if all are found. On the first missing child, it reports that ID's resource name
 * through ErrorReporter3 and returns null.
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

public final class ItemBellwetherMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final MaterialCardView cardViewParty;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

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
   * The list is only located here; neither an adapter nor a layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView rvParties;

  /**
   * The header's Compose host is looked up last, so it is reported missing only when every other
   * child was found.
   */
  @NonNull
  public final ComposeView widgetHeader;

  public ItemBellwetherMainBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatTextView lastUpdated, @NonNull LinearLayout llTextGroup,
      @NonNull AppCompatTextView pipe, @NonNull AppCompatTextView readButton,
      @NonNull AppCompatTextView resultsWithNDTV, @NonNull RecyclerView rvParties,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.cardViewParty = cardViewParty;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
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
  public static ItemBellwetherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellwetherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true flag adds it with addView afterwards, and the
    // view is bound either way.
    View root = inflater.inflate(R.layout.item_bellwether_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellwetherMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardViewParty needs no ID lookup because it is the root cast to MaterialCardView. id is
      // first set by the clFooter lookup, so any break names a real child ID.
      MaterialCardView cardViewParty = (MaterialCardView) rootView;

      // Children are checked in field order from clFooter to widgetHeader, and only the first
      // absent one is reported. For example, with both pipe and rvParties missing, the report
      // names pipe.
      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      // The root is cast a second time for rootView, so rootView and cardViewParty hold one
      // object, and getRoot returns that card.
      return new ItemBellwetherMainBinding((MaterialCardView) rootView, cardViewParty, clFooter,
          clHeader, clMain, lastUpdated, llTextGroup, pipe, readButton, resultsWithNDTV, rvParties,
          widgetHeader);
    }
    // Reached only by a break, so id holds the child that was not found, and its resource name
    // becomes the reported text.
    final String idName = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
