/*
 * Wraps fragment_tiles_listing, whose FrameLayout root holds a single ComposeView that callers set
 * their content into. Unlike the bindings with many views, it does one lookup without a labelled
 * block. When that view is absent, it reports the compose_view id through ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the views of fragment_tiles_listing: the Compose view the tiles grid is set into.
 */
public final class FragmentTilesListingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ComposeView composeView;

    private FragmentTilesListingBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTilesListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTilesListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Layout params come from parent when one is given. Attaching is done below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tiles_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** A missing view is reported through ErrorReporter3 (which throws). */
    @NonNull
    public static FragmentTilesListingBinding bind(@NonNull View rootView) {
        // The lookup walks the root's descendants, so the ComposeView need not be a direct child
        // of the FrameLayout.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);
        if (composeView == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.compose_view)));
        }
        // The cast succeeds only when the layout's root is a FrameLayout.
        return new FragmentTilesListingBinding((FrameLayout) rootView, composeView);
    }
}
