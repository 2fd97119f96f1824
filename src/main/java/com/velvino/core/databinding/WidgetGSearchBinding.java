/*
 * Inflates widget_g_search and binds its ConstraintLayout root to a divider view, a LinearLayout
 * container and gSearchMain, which is the root itself. inflate builds the tree and passes the root
 * to bind; bind finds the two children by ID, reports the first missing one through ErrorReporter3
 * and returns null, or else builds the binding through the constructor. Every reference is final
 * and fixed at construction.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class WidgetGSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout gSearchContainer;

  @NonNull
  public final ConstraintLayout gSearchMain;

  public WidgetGSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout gSearchContainer, @NonNull ConstraintLayout gSearchMain) {
    this.rootView = rootView;
    this.divider = divider;
    this.gSearchContainer = gSearchContainer;
    this.gSearchMain = gSearchMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_g_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGSearchBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // The divider is looked up before the container, and id tracks the current lookup; if the
    // divider exists but g_search_container does not, the message names g_search_container.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.g_search_container;
      LinearLayout gSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (gSearchContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below it;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout gSearchMain = (ConstraintLayout) rootView;

      return new WidgetGSearchBinding((ConstraintLayout) rootView, divider, gSearchContainer,
          gSearchMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
