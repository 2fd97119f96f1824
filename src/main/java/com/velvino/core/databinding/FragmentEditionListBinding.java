/*
 * Binds the fragment_edition_list layout, whose ConstraintLayout root holds a CardView, a
 * RecyclerView of editions and an AppCompatTextView for the preferred edition. bind checks those
 * three children in that order. It then uses the root itself as preferredLanguageLayout, so that
 * field and getRoot return the same object. A missing child is reported and then turned into a
 * NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentEditionListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardLayout;
    @NonNull
    public final RecyclerView editionList;
    @NonNull
    public final AppCompatTextView preferredEdition;
    /**
     * Same object as rootView; bind does not look it up as a child.
     */
    @NonNull
    public final ConstraintLayout preferredLanguageLayout;

    public FragmentEditionListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardLayout,
            @NonNull RecyclerView editionList,
            @NonNull AppCompatTextView preferredEdition,
            @NonNull ConstraintLayout preferredLanguageLayout
    ) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.editionList = editionList;
        this.preferredEdition = preferredEdition;
        this.preferredLanguageLayout = preferredLanguageLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditionListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; the view is attached through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edition_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditionListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if cardLayout and editionList are found but
        // preferredEdition is not, both the report and the final exception name preferredEdition.
        int id = R.id.cardLayout;
        CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardLayout == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            id = R.id.editionList;
            RecyclerView editionList = ViewBindings.findChildViewById(rootView, id);
            if (editionList == null) {
                ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
            } else {
                id = R.id.preferredEdition;
                AppCompatTextView preferredEdition = ViewBindings.findChildViewById(rootView, id);
                if (preferredEdition == null) {
                    ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
                } else {
                    // Cast from the root rather than found by ID, so this view cannot be missing.
                    ConstraintLayout preferredLanguageLayout = (ConstraintLayout) rootView;
                    return new FragmentEditionListBinding(
                            (ConstraintLayout) rootView,
                            cardLayout,
                            editionList,
                            preferredEdition,
                            preferredLanguageLayout
                    );
                }
            }
        }

        // Reached after any failed lookup once ErrorReporter3.report returns, so a binding with a
        // null child is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
