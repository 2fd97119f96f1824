/*
 * Binds the item_jumble_game_adapter layout, a ConstraintLayout root holding a ComposeView item
 * and a separator view. bind finds composeItem, casts the root into parentLayout and then finds
 * separatorView. It constructs the binding only when both lookups succeed; a failure reports the
 * missing id's name.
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

public final class ItemJumbleGameAdapterBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as parentLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeItem;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View separatorView;

  public ItemJumbleGameAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeItem, @NonNull ConstraintLayout parentLayout,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.composeItem = composeItem;
    this.parentLayout = parentLayout;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJumbleGameAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJumbleGameAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent only provides layout params.
    // attachToParent true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jumble_game_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJumbleGameAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.composeItem;
      // A view with this id that is not a ComposeView throws ClassCastException here instead of
      // taking the missing-view path.
      ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
      if (composeItem == null) {
        break missingId;
      }

      // findChildViewById never matches its own root, so the root is taken by cast; a root that is
      // not a ConstraintLayout throws.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ItemJumbleGameAdapterBinding((ConstraintLayout) rootView, composeItem,
          parentLayout, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // If ErrorReporter3.report returns, the caller gets null rather than a binding.
    return null;
  }
}
