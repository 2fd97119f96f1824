/*
 * Holds the views of one inflated item_discovery_card_main layout as final fields. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up three child IDs
 * (composeItem, separatorView, widgetHeader) and reuses the root itself as parentLayout. If a
 * lookup returns null, bind reports that ID's name and returns null; otherwise it builds the
 * holder.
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

public final class ItemDiscoveryCardMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeItem;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind fills it by casting the root
     * rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ComposeView widgetHeader;

    public ItemDiscoveryCardMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeItem, @NonNull ConstraintLayout parentLayout,
            @NonNull View separatorView, @NonNull ComposeView widgetHeader) {
        this.rootView = rootView;
        this.composeItem = composeItem;
        this.parentLayout = parentLayout;
        this.separatorView = separatorView;
        this.widgetHeader = widgetHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryCardMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryCardMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root; parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.item_discovery_card_main, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryCardMainBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the missing view.
        int id;
        missingId: {
            id = R.id.composeItem;
            ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
            if (composeItem == null) {
                break missingId;
            }

            // The root doubles as parentLayout. The cast comes after the composeItem lookup, so a
            // missing composeItem is reported before the root's type is ever checked.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.widgetHeader;
            ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
            if (widgetHeader == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as parentLayout.
            return new ItemDiscoveryCardMainBinding((ConstraintLayout) rootView, composeItem,
                    parentLayout, separatorView, widgetHeader);
        }
        // getResourceName converts the ID into its readable resource name for the report; null is
        // then returned instead of a holder.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
