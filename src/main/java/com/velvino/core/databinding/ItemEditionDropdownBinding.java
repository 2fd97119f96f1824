/*
 * Holds the three child views of one inflated item_edition_dropdown layout, whose root is a
 * LinearLayout. Inflation goes through bind, which looks up divider, imgIcon and txtTitle in that
 * order. It builds the holder only when all three are found; otherwise it reports the first
 * missing ID and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemEditionDropdownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtTitle;

    public ItemEditionDropdownBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditionDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the row itself; parent only provides
        // layout parameters.
        View root = inflater.inflate(R.layout.item_edition_dropdown, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditionDropdownBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here first, so a break leaves the missing view's ID behind.
        // For example, if imgIcon is absent, txtTitle is never searched for.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed, so a wrong
            // root type surfaces as a ClassCastException here.
            return new ItemEditionDropdownBinding((LinearLayout) rootView, divider, imgIcon,
                    txtTitle);
        }
        // The numeric ID is turned into its resource name so the reported message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
