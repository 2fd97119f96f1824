/*
 * Binds the views of the fragment_news_twoimage layout to final fields. Both inflate overloads
 * inflate the layout and then hand its root to bind. bind checks the list, separator, header and
 * more views in that order and builds the binding only when every one is present. Otherwise it
 * reports the first missing id and returns null. The root is a LinearLayout that is exposed
 * through getRoot.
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

public final class FragmentNewsTwoimageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView twoimageRecyclerView;

    @NonNull
    public final View viewSeparator;

    @NonNull
    public final ComposeView widgetHeader;

    @NonNull
    public final StyledTextView widgetMore;

    /**
     * Argument order differs from field order: separator first, then root, header, list and more
     * view. Callers must follow this positional order, because the two View-typed slots (separator
     * and root) could be swapped without a compile error.
     */
    public FragmentNewsTwoimageBinding(@NonNull final View viewSeparator, @NonNull final LinearLayout rootView,
                                       @NonNull final ComposeView widgetHeader, @NonNull final RecyclerView twoimageRecyclerView,
                                       @NonNull final StyledTextView widgetMore) {
        this.rootView = rootView;
        this.twoimageRecyclerView = twoimageRecyclerView;
        this.viewSeparator = viewSeparator;
        this.widgetHeader = widgetHeader;
        this.widgetMore = widgetMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNewsTwoimageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsTwoimageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params for the root while
        // attachToRoot is false. Any attaching happens only through the addView call below.
        final View root = inflater.inflate(R.layout.fragment_news_twoimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsTwoimageBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Each lookup stores its id first, so breaking out of the block leaves id naming the first
        // child that is absent. Lookups search only below the root.
        missingId: {
            id = R.id.twoimage_recycler_view;
            final RecyclerView twoimageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (twoimageRecyclerView == null) {
                break missingId;
            }

            id = R.id.view_separator;
            final View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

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

            // The root is cast here, after all children are found. A root of another type throws
            // ClassCastException instead of producing a missing-view report.
            return new FragmentNewsTwoimageBinding(viewSeparator, (LinearLayout) rootView, widgetHeader,
                    twoimageRecyclerView, widgetMore);
        }
        // The resource name, for example one ending in id/view_separator, makes the report
        // identify the missing child by name instead of by its numeric id.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
