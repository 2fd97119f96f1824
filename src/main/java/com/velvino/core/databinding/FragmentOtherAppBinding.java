/*
 * Binds the fragment_other_app layout to typed view references. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up the list and the
 * progress bar under that root by ID and wraps them, with the root, in a holder whose fields are
 * final. If a lookup fails, bind reports the missing ID's resource name and returns null instead
 * of a holder.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the root view and the two views found under it, so callers reach them without their own
 * findViewById calls.
 */
public final class FragmentOtherAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView otherAppsRecyclerView;

  @NonNull
  public final ContentLoadingProgressBar progressBarOtherApps;

  public FragmentOtherAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView otherAppsRecyclerView,
      @NonNull ContentLoadingProgressBar progressBarOtherApps) {
    this.rootView = rootView;
    this.otherAppsRecyclerView = otherAppsRecyclerView;
    this.progressBarOtherApps = progressBarOtherApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters. Attaching is done separately below, and bind then sees the same
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_other_app, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherAppBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id keeps the last ID tried, so the code after the block can name the view that was missing.
    // The return inside the block runs only when every lookup found its view.
    missingId: {
      id = R.id.otherAppsRecyclerView;
      RecyclerView otherAppsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_other_apps;
      ContentLoadingProgressBar progressBarOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtherApps == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOtherAppBinding((RelativeLayout) rootView, otherAppsRecyclerView,
          progressBarOtherApps);
    }
    // Turns the numeric ID into its package:type/entry name, which makes the report readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
