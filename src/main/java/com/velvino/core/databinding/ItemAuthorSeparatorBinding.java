/*
 * Wraps the separator item layout, R.layout.item_author_separator, which has no child views bound
 * by ID, so the binding holds only its root. bind therefore does no lookups and has no
 * missing-child path; it checks only the root itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemAuthorSeparatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ItemAuthorSeparatorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorSeparatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_author_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorSeparatorBinding bind(@NonNull View rootView) {
        // A null root is passed to ErrorReporter3.report with the text rootView, and null is
        // returned instead of a binding, so callers passing a view that may be null need to check
        // the result.
        if (rootView == null) {
            ErrorReporter3.report("rootView");
            return null;
        }

        // The cast throws ClassCastException for a root that is not a ConstraintLayout.
        return new ItemAuthorSeparatorBinding((ConstraintLayout) rootView);
    }
}
