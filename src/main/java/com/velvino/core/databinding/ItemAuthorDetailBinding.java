/*
 * Binds the author detail item from R.layout.item_author_detail and exposes a ProfileView and two
 * HtmlTextview fields. clAuthorDetail is the root view itself rather than a looked-up child, so
 * rootView and clAuthorDetail refer to the same object. bind resolves the other three children in
 * order. When one is missing it reports to ErrorReporter3 and throws NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.ProfileView;

import unnamed.ErrorReporter3;

public final class ItemAuthorDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAuthorDetail;

    @NonNull
    public final ProfileView profileViewFirst;

    @NonNull
    public final HtmlTextview textAuthors;

    @NonNull
    public final HtmlTextview textSingleDesignation;

    public ItemAuthorDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clAuthorDetail, @NonNull ProfileView profileViewFirst,
        @NonNull HtmlTextview textAuthors, @NonNull HtmlTextview textSingleDesignation) {
        this.rootView = rootView;
        this.clAuthorDetail = clAuthorDetail;
        this.profileViewFirst = profileViewFirst;
        this.textAuthors = textAuthors;
        this.textSingleDesignation = textSingleDesignation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params without attaching; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_author_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorDetailBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            // The root needs no lookup, because ViewBindings.findChildViewById only searches the
            // root's children and the root's own ID would never match. The cast throws
            // ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout clAuthorDetail = (ConstraintLayout) rootView;

            id = R.id.profileViewFirst;
            // id is first assigned here, and every break follows an assignment, so the failure
            // path always has an ID to name.
            ProfileView profileViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (profileViewFirst == null) {
                break missingId;
            }

            id = R.id.text_authors;
            HtmlTextview textAuthors = ViewBindings.findChildViewById(rootView, id);
            if (textAuthors == null) {
                break missingId;
            }

            id = R.id.text_single_designation;
            HtmlTextview textSingleDesignation = ViewBindings.findChildViewById(rootView, id);
            if (textSingleDesignation == null) {
                break missingId;
            }

            return new ItemAuthorDetailBinding((ConstraintLayout) rootView, clAuthorDetail, profileViewFirst, textAuthors, textSingleDesignation);
        }
        // With profileViewFirst present but text_authors missing, id is R.id.text_authors when the
        // block is left.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
