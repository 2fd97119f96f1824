/*
 * Holds the views of one inflated item_exit_polls_data layout as final fields: a channel row, a
 * header, and four numbered party containers, each with a matching text view. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up eleven child IDs in a fixed order
 * and builds the holder only if every lookup succeeds. On the first missing ID, it sends that ID's
 * name to ErrorReporter3.reportError and returns null.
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

public final class ItemExitPollsDataBinding implements ViewBinding {
    /**
     * The layout's top-level ConstraintLayout, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChannel;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clParty1;

    @NonNull
    public final ConstraintLayout clParty2;

    @NonNull
    public final ConstraintLayout clParty3;

    @NonNull
    public final ConstraintLayout clParty4;

    @NonNull
    public final AppCompatTextView tvChannelId;

    @NonNull
    public final AppCompatTextView tvParty1;

    @NonNull
    public final AppCompatTextView tvParty2;

    @NonNull
    public final AppCompatTextView tvParty3;

    @NonNull
    public final AppCompatTextView tvParty4;

    /**
     * Assigns each argument to its field in the same order bind passes them. Because the four
     * party layouts share one type, swapping two arguments would compile silently and mismatch the
     * fields.
     */
    public ItemExitPollsDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clParty1, @NonNull ConstraintLayout clParty2,
            @NonNull ConstraintLayout clParty3, @NonNull ConstraintLayout clParty4,
            @NonNull AppCompatTextView tvChannelId, @NonNull AppCompatTextView tvParty1,
            @NonNull AppCompatTextView tvParty2, @NonNull AppCompatTextView tvParty3,
            @NonNull AppCompatTextView tvParty4) {
        this.rootView = rootView;
        this.clChannel = clChannel;
        this.clHeader = clHeader;
        this.clParty1 = clParty1;
        this.clParty2 = clParty2;
        this.clParty3 = clParty3;
        this.clParty4 = clParty4;
        this.tvChannelId = tvChannelId;
        this.tvParty1 = tvParty1;
        this.tvParty2 = tvParty2;
        this.tvParty3 = tvParty3;
        this.tvParty4 = tvParty4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExitPollsDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters and detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExitPollsDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root; parent only shapes the
        // layout parameters until the view is attached below.
        View root = inflater.inflate(R.layout.item_exit_polls_data, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExitPollsDataBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for, so after a break it identifies the view that was
        // absent.
        int id;
        // The block exits at the first failed lookup. For example, if clParty3 and tvParty3 are
        // both missing, id is R.id.clParty3 at the break, and only that ID is reported.
        missingId: {
            id = R.id.clChannel;
            // findChildViewById searches the root's descendants only and returns null when no
            // descendant carries this ID.
            ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
            if (clChannel == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clParty1;
            ConstraintLayout clParty1 = ViewBindings.findChildViewById(rootView, id);
            if (clParty1 == null) {
                break missingId;
            }

            id = R.id.clParty2;
            ConstraintLayout clParty2 = ViewBindings.findChildViewById(rootView, id);
            if (clParty2 == null) {
                break missingId;
            }

            id = R.id.clParty3;
            ConstraintLayout clParty3 = ViewBindings.findChildViewById(rootView, id);
            if (clParty3 == null) {
                break missingId;
            }

            id = R.id.clParty4;
            ConstraintLayout clParty4 = ViewBindings.findChildViewById(rootView, id);
            if (clParty4 == null) {
                break missingId;
            }

            id = R.id.tvChannelId;
            AppCompatTextView tvChannelId = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelId == null) {
                break missingId;
            }

            id = R.id.tvParty1;
            AppCompatTextView tvParty1 = ViewBindings.findChildViewById(rootView, id);
            if (tvParty1 == null) {
                break missingId;
            }

            id = R.id.tvParty2;
            AppCompatTextView tvParty2 = ViewBindings.findChildViewById(rootView, id);
            if (tvParty2 == null) {
                break missingId;
            }

            id = R.id.tvParty3;
            AppCompatTextView tvParty3 = ViewBindings.findChildViewById(rootView, id);
            if (tvParty3 == null) {
                break missingId;
            }

            id = R.id.tvParty4;
            AppCompatTextView tvParty4 = ViewBindings.findChildViewById(rootView, id);
            if (tvParty4 == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root is cast to ConstraintLayout
            // only here, so a root of another type fails with ClassCastException at this point.
            return new ItemExitPollsDataBinding((ConstraintLayout) rootView, clChannel, clHeader,
                    clParty1, clParty2, clParty3, clParty4, tvChannelId, tvParty1, tvParty2,
                    tvParty3, tvParty4);
        }
        // getResourceName converts the numeric ID into its package:type/entry name for the report.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
        // Callers receive null rather than a holder when any required view is absent.
        return null;
    }
}
