/*
 * Binds the item_cheapcost_budget layout, whose root ConstraintLayout holds one required
 * ComposeView. bind casts the root, looks up composeItem by ID and builds the binding. A missing
 * composeItem is reported through ErrorReporter.reportMissingView.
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

import unnamed.ErrorReporter;

public final class ItemCheapcostBudgetBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * bind fills this with the same ConstraintLayout as rootView, so changes made through either
     * field affect one view.
     */
    @NonNull
    public final ConstraintLayout cheaperCostlierBackground;
    @NonNull
    public final ComposeView composeItem;
    /**
     * Takes composeItem first and the root second, unlike the field order; callers passing
     * arguments by position must follow this order.
     */
    public ItemCheapcostBudgetBinding(@NonNull ComposeView composeItem,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ConstraintLayout cheaperCostlierBackground) {
        this.rootView = rootView;
        this.cheaperCostlierBackground = cheaperCostlierBackground;
        this.composeItem = composeItem;
    }
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemCheapcostBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemCheapcostBudgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cheapcost_budget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemCheapcostBudgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before the lookup, so a root of another type throws
            // ClassCastException before any ID is checked.
            androidx.constraintlayout.widget.ConstraintLayout rootView1 = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.composeItem;
            ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
            if (composeItem == null) {
                break missingId;
            }
            // rootView1 fills both the root parameter and the cheaperCostlierBackground parameter.
            return new ItemCheapcostBudgetBinding(composeItem, rootView1, rootView1);
        }
        // A missing composeItem is the only way here, so the reported name is always that of
        // R.id.composeItem.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
