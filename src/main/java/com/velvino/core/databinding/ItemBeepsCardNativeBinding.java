/*
 * Binds item_beeps_card_native, a constraint layout root whose single required child is a
 * ComposeView. inflate builds the layout and calls bind, which finds composeItem by ID and wraps
 * it together with the root. If that child is absent, bind reports the ID's resource name through
 * ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemBeepsCardNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child found by ID; the rest of the item is just the root container.
   */
  @NonNull
  public final ComposeView composeItem;

  public ItemBeepsCardNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeItem) {
    this.rootView = rootView;
    this.composeItem = composeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeepsCardNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeepsCardNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_beeps_card_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeepsCardNativeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one break, so reaching the reporting code
    // always means composeItem was missing.
    missingId: {
      id = R.id.composeItem;
      ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
      if (composeItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class or a
      // subclass, or the cast throws ClassCastException.
      return new ItemBeepsCardNativeBinding((ConstraintLayout) rootView, composeItem);
    }
    final String idName = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
