/*
 * Binds the item_rating_budget layout, a ConstraintLayout root holding one ComposeView, to typed
 * fields. inflate creates the tree and passes it to bind. bind builds the binding only if the
 * composeItem child is found; otherwise it reports that id's resource name and returns null.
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

public final class ItemRatingBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeItem;

  public ItemRatingBudgetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRatingBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root; the attach is done separately
    // below.
    View root = inflater.inflate(R.layout.item_rating_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBudgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, a break here always means R.id.composeItem was not found.
    missingId: {
      id = R.id.composeItem;
      ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
      if (composeItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemRatingBudgetBinding((ConstraintLayout) rootView, composeItem);
    }
    // Resolves the failing id to its full resource name so the report names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
