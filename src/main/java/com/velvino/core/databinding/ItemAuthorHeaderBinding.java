/*
 * Binds the author header item, R.layout.item_author_header, and exposes its single text view,
 * headerTextView. inflate creates the view tree and delegates to bind. bind finds the child by ID,
 * or else reports the missing resource name to ErrorReporter3 and throws NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemAuthorHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView headerTextView;

    public ItemAuthorHeaderBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView headerTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its layout params. attachToParent true adds the root
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_author_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorHeaderBinding bind(@NonNull View rootView) {
        // Reports the ID of the required child view if it is missing.
        int id;
        missingId: {
            id = R.id.headerTextView;
            // ViewBindings.findChildViewById searches only the children, so a root that itself
            // carries this ID does not satisfy the lookup.
            AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; other root types throw ClassCastException.
            return new ItemAuthorHeaderBinding((ConstraintLayout) rootView, headerTextView);
        }
        // There is a single lookup, so the reported name is always that of headerTextView.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
