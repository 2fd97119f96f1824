/*
 * Binds the views of one fragment_numberlist_wiget_item row, whose root is a LinearLayout. The
 * inflate overloads inflate the row layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up seven required children, covering the thumbnail, the texts, the divider, the
 * position label and two layouts. It constructs the binding only when all seven are found. If any
 * is missing, it reports that child's id and returns null. Unlike the trending bindings,
 * trendingContainer here is a RelativeLayout child found by id, not the root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentNumberlistWigetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView itemThumbnail;

    @NonNull
    public final AppCompatTextView newsItemSubline;

    @NonNull
    public final StyledTextView newsWidgetText;

    @NonNull
    public final View numberlistDiv;

    @NonNull
    public final AppCompatTextView numberlistPos;

    @NonNull
    public final LinearLayout titleBylineLayout;

    @NonNull
    public final RelativeLayout trendingContainer;

    /**
     * Parameters follow field declaration order with the root first. Three parameters share the
     * AppCompatTextView or StyledTextView text types, so swapping them by position would compile
     * without error.
     */
    public FragmentNumberlistWigetItemBinding(@NonNull final LinearLayout rootView, @NonNull final AppCompatImageView itemThumbnail,
                                              @NonNull final AppCompatTextView newsItemSubline,
                                              @NonNull final StyledTextView newsWidgetText, @NonNull final View numberlistDiv,
                                              @NonNull final AppCompatTextView numberlistPos, @NonNull final LinearLayout titleBylineLayout,
                                              @NonNull final RelativeLayout trendingContainer) {
        this.rootView = rootView;
        this.itemThumbnail = itemThumbnail;
        this.newsItemSubline = newsItemSubline;
        this.newsWidgetText = newsWidgetText;
        this.numberlistDiv = numberlistDiv;
        this.numberlistPos = numberlistPos;
        this.titleBylineLayout = titleBylineLayout;
        this.trendingContainer = trendingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNumberlistWigetItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNumberlistWigetItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params. This suits a row
        // inflated for a list, where the caller or the list adds the row later.
        final View root = inflater.inflate(R.layout.fragment_numberlist_wiget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumberlistWigetItemBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // The seven lookups run in field order. id is refreshed before each one, so after a break
        // it identifies the first child not found and the remaining children are skipped.
        missingId: {
            id = R.id.item_thumbnail;
            final AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (itemThumbnail == null) {
                break missingId;
            }

            id = R.id.news_item_subline;
            final AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
            if (newsItemSubline == null) {
                break missingId;
            }

            id = R.id.news_widget_text;
            final StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
            if (newsWidgetText == null) {
                break missingId;
            }

            id = R.id.numberlist_div;
            final View numberlistDiv = ViewBindings.findChildViewById(rootView, id);
            if (numberlistDiv == null) {
                break missingId;
            }

            id = R.id.numberlist_pos;
            final AppCompatTextView numberlistPos = ViewBindings.findChildViewById(rootView, id);
            if (numberlistPos == null) {
                break missingId;
            }

            id = R.id.title_byline_layout;
            final LinearLayout titleBylineLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBylineLayout == null) {
                break missingId;
            }

            // This container is a descendant with its own id and is resolved like the other
            // children. It is not the root, because findChildViewById never returns the root
            // itself.
            id = R.id.trending_container;
            final RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
            if (trendingContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children resolve. A root of
            // any other type throws ClassCastException here.
            return new FragmentNumberlistWigetItemBinding((LinearLayout) rootView, itemThumbnail,
                    newsItemSubline, newsWidgetText, numberlistDiv, numberlistPos, titleBylineLayout,
                    trendingContainer);
        }
        // The report names the missing child by resource name. For example, a missing
        // numberlist_pos gives a message ending in id/numberlist_pos.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
