/*
 * Wraps one inflated card layout and exposes nine named child views as final fields, so callers
 * can reach them without repeated lookups. Either inflate method builds the view tree from
 * R.layout.item_card_multitab_live_tv and hands it to bind. bind finds each required child by ID
 * in a fixed order and calls the constructor only once all of them are found. The first missing
 * child stops the search, and its ID is turned into a resource name and passed to
 * ErrorReporter.reportMissingView. The binding holds view references and no other state.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter;

/**
 * A view binding class for the layout file item_card_multitab_live_tv.xml.
 */
public final class ItemCardMultitabLiveTvBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind passes the same CardView here and to cardView, so both fields
   * point at one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutInline;

  @NonNull
  public final ConstraintLayout constraintLayoutPlayer;

  @NonNull
  public final LinearLayout containerMultiTab;

  @NonNull
  public final ComposeView cvChannelSwitcher;

  @NonNull
  public final FragmentContainerView flLiveTvContainer;

  @NonNull
  public final AppCompatImageView ivDotLiveTv;

  @NonNull
  public final LinearLayout linearLayoutMultiTab;

  @NonNull
  public final StyledTextView titleNow;

  /**
   * Stores the references as given without checking them; bind is the path that first confirms
   * each one was found in the tree.
   */
  public ItemCardMultitabLiveTvBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayoutInline,
      @NonNull ConstraintLayout constraintLayoutPlayer, @NonNull LinearLayout containerMultiTab,
      @NonNull ComposeView cvChannelSwitcher, @NonNull FragmentContainerView flLiveTvContainer,
      @NonNull AppCompatImageView ivDotLiveTv, @NonNull LinearLayout linearLayoutMultiTab,
      @NonNull StyledTextView titleNow) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayoutInline = constraintLayoutInline;
    this.constraintLayoutPlayer = constraintLayoutPlayer;
    this.containerMultiTab = containerMultiTab;
    this.cvChannelSwitcher = cvChannelSwitcher;
    this.flLiveTvContainer = flLiveTvContainer;
    this.ivDotLiveTv = ivDotLiveTv;
    this.linearLayoutMultiTab = linearLayoutMultiTab;
    this.titleNow = titleNow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCardMultitabLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMultitabLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent can still
    // supply layout params; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_card_multitab_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMultitabLiveTvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes its ID into id before searching, so a break leaves id holding the
    // view that was absent; for example, a layout lacking titleNow breaks with id equal to
    // R.id.titleNow.
    missingId: {
      // The root itself serves as cardView; the cast throws ClassCastException if the layout's
      // root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayoutInline;
      ConstraintLayout constraintLayoutInline = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInline == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPlayer;
      ConstraintLayout constraintLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.containerMultiTab;
      LinearLayout containerMultiTab = ViewBindings.findChildViewById(rootView, id);
      if (containerMultiTab == null) {
        break missingId;
      }

      id = R.id.cvChannelSwitcher;
      ComposeView cvChannelSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cvChannelSwitcher == null) {
        break missingId;
      }

      id = R.id.flLiveTvContainer;
      FragmentContainerView flLiveTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLiveTvContainer == null) {
        break missingId;
      }

      id = R.id.ivDotLiveTv;
      AppCompatImageView ivDotLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLiveTv == null) {
        break missingId;
      }

      id = R.id.linearLayoutMultiTab;
      LinearLayout linearLayoutMultiTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMultiTab == null) {
        break missingId;
      }

      id = R.id.titleNow;
      StyledTextView titleNow = ViewBindings.findChildViewById(rootView, id);
      if (titleNow == null) {
        break missingId;
      }

      return new ItemCardMultitabLiveTvBinding((CardView) rootView, cardView,
          constraintLayoutInline, constraintLayoutPlayer, containerMultiTab, cvChannelSwitcher,
          flLiveTvContainer, ivDotLiveTv, linearLayoutMultiTab, titleNow);
    }
    // Runs after any failed lookup; getResourceName turns the numeric ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If the report call returns, callers get null instead of a binding.
    return null;
  }
}
