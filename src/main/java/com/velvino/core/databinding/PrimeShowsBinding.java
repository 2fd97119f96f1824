/*
 * Binds the prime_shows screen: a RelativeLayout root containing an empty-state TextView, a
 * RecyclerViewFastScroller, the RecyclerView list and a ProgressBar. inflate creates the tree and
 * hands it to bind. bind resolves the children in a fixed order and stops at the first absent one,
 * reporting its id through ErrorReporter3.reportError and returning null. When all are found it
 * builds the binding, in which primeShowsParent and the root are the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.RecyclerViewFastScroller;

import unnamed.ErrorReporter3;

public final class PrimeShowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerViewFastScroller fastscroller;

  @NonNull
  public final RecyclerView primeShowsList;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout primeShowsParent;

  @NonNull
  public final ProgressBar progressBar;

  public PrimeShowsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerViewFastScroller fastscroller, @NonNull RecyclerView primeShowsList,
      @NonNull RelativeLayout primeShowsParent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fastscroller = fastscroller;
    this.primeShowsList = primeShowsList;
    this.primeShowsParent = primeShowsParent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeShowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: empty_view is checked first, so a layout
      // missing both it and progress_bar reports only empty_view.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fastscroller;
      RecyclerViewFastScroller fastscroller = ViewBindings.findChildViewById(rootView, id);
      if (fastscroller == null) {
        break missingId;
      }

      id = R.id.prime_shows_list;
      RecyclerView primeShowsList = ViewBindings.findChildViewById(rootView, id);
      if (primeShowsList == null) {
        break missingId;
      }

      // No lookup is done because the root is this view itself, so this step cannot break. Its
      // cast, like the one in the constructor call, needs the layout root to be a RelativeLayout.
      RelativeLayout primeShowsParent = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PrimeShowsBinding((RelativeLayout) rootView, emptyView, fastscroller,
          primeShowsList, primeShowsParent, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
