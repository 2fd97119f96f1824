/*
 * Inflates taboola_mid_widget and exposes its RelativeLayout root together with the TBLClassicUnit
 * inside it. inflate never attaches during inflation; parent is used only for layout params, and
 * the root is added to it afterwards when attachToParent is true. bind then checks the single
 * required child by id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class TaboolaMidWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout midTaboolaMain;

  @NonNull
  public final TBLClassicUnit taboolaMidwidget;

  public TaboolaMidWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout midTaboolaMain, @NonNull TBLClassicUnit taboolaMidwidget) {
    this.rootView = rootView;
    this.midTaboolaMain = midTaboolaMain;
    this.taboolaMidwidget = taboolaMidwidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.taboola_mid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaMidWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // midTaboolaMain is the root itself, so no lookup is done for it, and the cast needs the
      // layout's root to be a RelativeLayout.
      RelativeLayout midTaboolaMain = (RelativeLayout) rootView;

      id = R.id.taboola_midwidget;
      // findChildViewById searches the root's children; on a miss, id still holds
      // taboola_midwidget for the report below.
      TBLClassicUnit taboolaMidwidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidwidget == null) {
        break missingId;
      }

      return new TaboolaMidWidgetBinding((RelativeLayout) rootView, midTaboolaMain,
          taboolaMidwidget);
    }
    // The missing id's full resource name goes to ErrorReporter3.report, and null is returned in
    // place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
