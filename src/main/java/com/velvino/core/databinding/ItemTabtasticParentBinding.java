/*
 * Binds item_tabtastic_parent, a ConstraintLayout root that contains a RecyclerView,
 * rvTabtasticPages, and a ComposeView, widgetHeader. bind casts the root to ConstraintLayout,
 * which also serves as parentLayout, then resolves the two ids in that order. A missing id is
 * reported by resource name through ErrorReporter3, and bind returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemTabtasticParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvTabtasticPages;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * widgetHeader comes first in the parameter list, ahead of rootView; bind passes the same
   * ConstraintLayout as both rootView and parentLayout.
   */
  public ItemTabtasticParentBinding(@NonNull ComposeView widgetHeader,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView rvTabtasticPages) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.rvTabtasticPages = rvTabtasticPages;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabtasticParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabtasticParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tabtastic_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabtasticParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException
      // before either id is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rvTabtasticPages;
      RecyclerView rvTabtasticPages = ViewBindings.findChildViewById(rootView, id);
      if (rvTabtasticPages == null) {
        break missingId;
      }

      // If rvTabtasticPages resolved but this lookup fails, id is R.id.widgetHeader at the break,
      // so that is the name reported.
      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new ItemTabtasticParentBinding(widgetHeader, parentLayout, parentLayout,
          rvTabtasticPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
