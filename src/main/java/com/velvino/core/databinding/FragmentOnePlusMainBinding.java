/*
 * Binds the views of the fragment_one_plus_main layout, with the same shape as the trending news
 * binding. The inflate overloads inflate the layout unattached and hand the root to bind. bind
 * finds the divider, list, header and more view in order and builds the binding only when all four
 * are present; otherwise it reports the missing id and returns null. The LinearLayout root fills
 * both rootView and trendingContainer.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentOnePlusMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View onePlusDivider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout trendingContainer;

    @NonNull
    public final ComposeView widgetHeader;

    @NonNull
    public final StyledTextView widgetMore;

    /**
     * Positional order is divider, root, container, header, list, more view, which differs from
     * field order. bind supplies one and the same LinearLayout for the root and the container.
     */
    public FragmentOnePlusMainBinding(@NonNull final View onePlusDivider,
                                      @NonNull final LinearLayout rootView,
                                      @NonNull final LinearLayout trendingContainer,
                                      @NonNull final ComposeView widgetHeader,
                                      @NonNull final RecyclerView recyclerView,
                                      @NonNull final StyledTextView widgetMore) {
        this.rootView = rootView;
        this.onePlusDivider = onePlusDivider;
        this.recyclerView = recyclerView;
        this.trendingContainer = trendingContainer;
        this.widgetHeader = widgetHeader;
        this.widgetMore = widgetMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnePlusMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnePlusMainBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // The parent is given only so the root gets layout params; attachToRoot stays false.
        // Attaching is done by addView below, and only on request.
        final View root = inflater.inflate(R.layout.fragment_one_plus_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnePlusMainBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Each lookup first records its id, so a break leaves id naming the first absent child.
        // Later lookups are then skipped.
        missingId: {
            id = R.id.one_plus_divider;
            final View onePlusDivider = ViewBindings.findChildViewById(rootView, id);
            if (onePlusDivider == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // findChildViewById cannot return the root, so the container comes from casting the
            // root. A non-LinearLayout root throws ClassCastException here.
            final LinearLayout trendingContainer = (LinearLayout) rootView;

            id = R.id.widgetHeader;
            final ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
            if (widgetHeader == null) {
                break missingId;
            }

            id = R.id.widget_more;
            final StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
            if (widgetMore == null) {
                break missingId;
            }

            return new FragmentOnePlusMainBinding(onePlusDivider,
                    trendingContainer,
                    trendingContainer,
                    widgetHeader,
                    recyclerView,
                    widgetMore);
        }
        // The resource name makes the report readable. For example, a missing one_plus_divider
        // yields a message ending in id/one_plus_divider.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
