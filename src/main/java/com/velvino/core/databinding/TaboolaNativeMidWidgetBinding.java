/*
 * Inflates taboola_native_mid_widget, whose LinearLayout root holds a RelativeLayout and a
 * TBLClassicUnit found by id. The inflate overloads differ only in the parent: inflation never
 * attaches, and the root is added to parent afterwards when attachToParent is true. bind checks
 * taboola_midmain before taboola_midwidget and reports the first id it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class TaboolaNativeMidWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout taboolaMidmain;

  @NonNull
  public final TBLClassicUnit taboolaMidwidget;

  public TaboolaNativeMidWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout taboolaMidmain, @NonNull TBLClassicUnit taboolaMidwidget) {
    this.rootView = rootView;
    this.taboolaMidmain = taboolaMidmain;
    this.taboolaMidwidget = taboolaMidwidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent for layout params only; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.taboola_native_mid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.taboola_midmain;
      RelativeLayout taboolaMidmain = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidmain == null) {
        break missingId;
      }

      id = R.id.taboola_midwidget;
      TBLClassicUnit taboolaMidwidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidwidget == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the two children are already
      // typed by findChildViewById.
      return new TaboolaNativeMidWidgetBinding((LinearLayout) rootView, taboolaMidmain,
          taboolaMidwidget);
    }
    // Reports the full resource name of the first missing child and returns null instead of a
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
