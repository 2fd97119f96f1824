/*
 * Binds the fragment_news_widget layout, whose root is itself a RecyclerView and which has no
 * child views to look up. The inflate overloads inflate the layout and pass its root to bind. bind
 * casts the root and stores it twice, once as rootView and once as recyclerView.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentNewsWidgetBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentNewsWidgetBinding(@NonNull final RecyclerView rootView, @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNewsWidgetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsWidgetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only for layout params, because attachToRoot is false. Attaching is
        // done separately by addView when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_news_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsWidgetBinding bind(@NonNull final View rootView) {
        // A null root is the only failure this bind reports, with the message "rootView", and in
        // that case it returns null.
        if (rootView == null) {
            ErrorReporter3.report("rootView");
            return null;
        }

        // A root that is not a RecyclerView throws ClassCastException here. Both fields end up
        // holding the same object, so recyclerView and getRoot() are interchangeable.
        final RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentNewsWidgetBinding((RecyclerView) rootView, recyclerView);
    }
}
