/*
 * Binds the fragment_endless_story layout: a ConstraintLayout root with a horizontal loader
 * ProgressBar, a FrameLayout indicatorLayout, a readingIndicator ProgressBar, a readingPercentage
 * TextView and a RecyclerView for story details. inflate passes the inflated root to bind. bind
 * looks up the five children in a fixed nested order and builds the binding only when all five are
 * found. A missing child is reported and then ends in a NullPointerException that names it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentEndlessStoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar horizontalLoader;
    @NonNull
    public final FrameLayout indicatorLayout;
    @NonNull
    public final ProgressBar readingIndicator;
    @NonNull
    public final TextView readingPercentage;
    @NonNull
    public final RecyclerView storyDetailRecyclerView;

    /**
     * Takes views that bind has already resolved; the constructor does no lookups or checks of its
     * own.
     */
    public FragmentEndlessStoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar horizontalLoader,
            @NonNull FrameLayout indicatorLayout,
            @NonNull ProgressBar readingIndicator,
            @NonNull TextView readingPercentage,
            @NonNull RecyclerView storyDetailRecyclerView
    ) {
        this.rootView = rootView;
        this.horizontalLoader = horizontalLoader;
        this.indicatorLayout = indicatorLayout;
        this.readingIndicator = readingIndicator;
        this.readingPercentage = readingPercentage;
        this.storyDetailRecyclerView = storyDetailRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEndlessStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attach, so the root gets
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEndlessStoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent to get its layout params and attaches only through addView, so
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_endless_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEndlessStoryBinding bind(@NonNull View rootView) {
        // Lookups run in this order: horizontal_loader, indicatorLayout, readingIndicator,
        // readingPercentage, storyDetailRecyclerView. The first missing child stops the chain, so
        // later children are never checked; for example, a missing readingIndicator means
        // readingPercentage is not looked up.
        int id = R.id.horizontal_loader;
        ProgressBar horizontalLoader = ViewBindings.findChildViewById(rootView, id);
        if (horizontalLoader == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            id = R.id.indicatorLayout;
            FrameLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
            } else {
                id = R.id.readingIndicator;
                ProgressBar readingIndicator = ViewBindings.findChildViewById(rootView, id);
                if (readingIndicator == null) {
                    ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
                } else {
                    id = R.id.readingPercentage;
                    TextView readingPercentage = ViewBindings.findChildViewById(rootView, id);
                    if (readingPercentage == null) {
                        ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
                    } else {
                        id = R.id.storyDetailRecyclerView;
                        RecyclerView storyDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (storyDetailRecyclerView == null) {
                            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
                        } else {
                            // Only the innermost branch constructs the binding. It passes the
                            // views in constructor order, with the root cast to ConstraintLayout.
                            return new FragmentEndlessStoryBinding(
                                    (ConstraintLayout) rootView,
                                    horizontalLoader,
                                    indicatorLayout,
                                    readingIndicator,
                                    readingPercentage,
                                    storyDetailRecyclerView
                            );
                        }
                    }
                }
            }
        }

        // Shared exit for all five failure branches once ErrorReporter3.report returns. id still
        // holds the missing child's ID, so its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
