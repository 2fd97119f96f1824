/*
 * Wraps the inflated match-list tab layout, whose root is a pull-to-refresh container, and exposes
 * its required child views as typed final fields. Callers either use inflate, which builds the
 * view tree from R.layout.matchlist_tab_fragment and can attach it, or call bind on a tree they
 * already hold. Both paths end in bind, which resolves every child and hands them all to the
 * constructor. Once built, the binding keeps no other state, and getRoot returns the same view
 * that bind received.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class MatchlistTabFragmentBinding implements ViewBinding {
  /**
   * Same object as swipeMatchListContainer, because bind passes the cast root view into both
   * constructor slots.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView delayedDisclaimerText;

  @NonNull
  public final TextView delayedMessageText;

  @NonNull
  public final TextView disclaimerTop;

  @NonNull
  public final RelativeLayout llContentLayout;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final RelativeLayout llTaboola;

  @NonNull
  public final RecyclerView matchListRecycler;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyParent;

  @NonNull
  public final SwipeRefreshLayout swipeMatchListContainer;

  /**
   * Filled from R.id.taboola_view; if bind finds no view with that ID, it stops and reports the ID
   * instead of building the binding.
   */
  @NonNull
  public final TBLClassicUnit taboolaView;

  /**
   * Only stores references and does no lookup or checking, so nothing here ties the arguments to
   * one view tree; bind is the path that does.
   */
  public MatchlistTabFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView delayedDisclaimerText, @NonNull TextView delayedMessageText,
      @NonNull TextView disclaimerTop, @NonNull RelativeLayout llContentLayout,
      @NonNull LinearLayout llDisclaimer, @NonNull RelativeLayout llTaboola,
      @NonNull RecyclerView matchListRecycler, @NonNull TextView noNetworkView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout recyParent,
      @NonNull SwipeRefreshLayout swipeMatchListContainer, @NonNull TBLClassicUnit taboolaView) {
    this.rootView = rootView;
    this.delayedDisclaimerText = delayedDisclaimerText;
    this.delayedMessageText = delayedMessageText;
    this.disclaimerTop = disclaimerTop;
    this.llContentLayout = llContentLayout;
    this.llDisclaimer = llDisclaimer;
    this.llTaboola = llTaboola;
    this.matchListRecycler = matchListRecycler;
    this.noNetworkView = noNetworkView;
    this.progressBar = progressBar;
    this.recyParent = recyParent;
    this.swipeMatchListContainer = swipeMatchListContainer;
    this.taboolaView = taboolaView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchlistTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchlistTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to build the root's
    // layout params; the addView below attaches the root only when asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.matchlist_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchlistTabFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is the success path: each lookup that returns null breaks out with id
    // still holding the ID just tried, so the code after the block knows which view was missing.
    // For example, if progress_bar is absent, the first eight lookups succeed, id is
    // R.id.progress_bar at the break, and the report names that resource.
    missingId: {
      id = R.id.delayed_disclaimer_text;
      TextView delayedDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (delayedDisclaimerText == null) {
        break missingId;
      }

      id = R.id.delayed_message_text;
      TextView delayedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (delayedMessageText == null) {
        break missingId;
      }

      id = R.id.disclaimer_top;
      TextView disclaimerTop = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTop == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      RelativeLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_disclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll_taboola;
      RelativeLayout llTaboola = ViewBindings.findChildViewById(rootView, id);
      if (llTaboola == null) {
        break missingId;
      }

      id = R.id.match_list_recycler;
      RecyclerView matchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchListRecycler == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recy_parent;
      RelativeLayout recyParent = ViewBindings.findChildViewById(rootView, id);
      if (recyParent == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup, so it can never
      // trigger the break; a root of another type throws ClassCastException here instead of
      // reaching the missing-ID report.
      SwipeRefreshLayout swipeMatchListContainer = (SwipeRefreshLayout) rootView;

      id = R.id.taboola_view;
      TBLClassicUnit taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, so getRoot and swipeMatchListContainer
      // return the same object.
      return new MatchlistTabFragmentBinding((SwipeRefreshLayout) rootView, delayedDisclaimerText,
          delayedMessageText, disclaimerTop, llContentLayout, llDisclaimer, llTaboola,
          matchListRecycler, noNetworkView, progressBar, recyParent, swipeMatchListContainer,
          taboolaView);
    }
    // getResourceName turns the last ID tried into its full package:type/entry name, which becomes
    // the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
