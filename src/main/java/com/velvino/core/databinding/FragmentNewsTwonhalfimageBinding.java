/*
 * Binds the views of the fragment_news_twonhalfimage layout to final fields. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind. bind
 * looks up the separator, list, header and more views in that order. If one of them is absent, it
 * reports that id and returns null instead of building the binding. getRoot exposes the
 * LinearLayout root.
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

public final class FragmentNewsTwonhalfimageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RecyclerView twonhalfRecyclerView;

    @NonNull
    public final ComposeView widgetHeader;

    @NonNull
    public final StyledTextView widgetMore;

    /**
     * The constructor takes its arguments in this order: separator, root, header, list, more view.
     * This order differs from the field declarations, and bind relies on it when it calls the
     * constructor.
     */
    public FragmentNewsTwonhalfimageBinding(@NonNull final View separatorView, @NonNull final LinearLayout rootView,
                                            @NonNull final ComposeView widgetHeader, @NonNull final RecyclerView twonhalfRecyclerView,
                                            @NonNull final StyledTextView widgetMore) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.twonhalfRecyclerView = twonhalfRecyclerView;
        this.widgetHeader = widgetHeader;
        this.widgetMore = widgetMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNewsTwonhalfimageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsTwonhalfimageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params while attachToRoot is false. The root is therefore
        // returned unattached, and only addView attaches it when the caller asks.
        final View root = inflater.inflate(R.layout.fragment_news_twonhalfimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsTwonhalfimageBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // id is updated before every findChildViewById call. A break therefore exits with the id
        // of the first missing child; later children are not checked.
        missingId: {
            id = R.id.separator_view;
            final View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.twonhalf_recycler_view;
            final RecyclerView twonhalfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (twonhalfRecyclerView == null) {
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

            // The root is cast only once all four children are found. If it is not a LinearLayout,
            // a ClassCastException is thrown here.
            return new FragmentNewsTwonhalfimageBinding(separatorView, (LinearLayout) rootView, widgetHeader,
                    twonhalfRecyclerView, widgetMore);
        }
        // The reported text combines the fixed prefix with the resource name of the missing id.
        // For example, a missing twonhalf_recycler_view yields a name ending in
        // id/twonhalf_recycler_view.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
