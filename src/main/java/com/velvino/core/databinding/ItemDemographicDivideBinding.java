/*
 * Holds the views of one inflated item_demographic_divide layout as final fields, so callers reach
 * each child without searching for it again. Both inflate methods inflate the layout and pass its
 * root to bind, and a caller that already has the root view can call bind directly. bind looks up
 * eleven child IDs in a fixed order. It builds the holder only when every lookup succeeds;
 * otherwise it reports the first ID it failed to find and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.utils.CircleTextView;

import unnamed.ErrorReporter3;

public final class ItemDemographicDivideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLeadingParty;

    @NonNull
    public final ConstraintLayout clOppositionParty;

    @NonNull
    public final ConstraintLayout clOthers;

    @NonNull
    public final ConstraintLayout clSeatsHolder;

    @NonNull
    public final AppCompatImageView ivMap;

    @NonNull
    public final AppCompatTextView tvConstituencyName;

    @NonNull
    public final CircleTextView tvLeadingParty;

    @NonNull
    public final CircleTextView tvOppositionParty;

    @NonNull
    public final CircleTextView tvOthers;

    @NonNull
    public final AppCompatTextView tvSeats;

    @NonNull
    public final View viewSeparator;

    /**
     * Stores each view as given, with no checks of its own. bind is the caller here, and it passes
     * only views whose lookups returned non-null.
     */
    public ItemDemographicDivideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLeadingParty, @NonNull ConstraintLayout clOppositionParty,
            @NonNull ConstraintLayout clOthers, @NonNull ConstraintLayout clSeatsHolder,
            @NonNull AppCompatImageView ivMap, @NonNull AppCompatTextView tvConstituencyName,
            @NonNull CircleTextView tvLeadingParty, @NonNull CircleTextView tvOppositionParty,
            @NonNull CircleTextView tvOthers, @NonNull AppCompatTextView tvSeats,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.clLeadingParty = clLeadingParty;
        this.clOppositionParty = clOppositionParty;
        this.clOthers = clOthers;
        this.clSeatsHolder = clSeatsHolder;
        this.ivMap = ivMap;
        this.tvConstituencyName = tvConstituencyName;
        this.tvLeadingParty = tvLeadingParty;
        this.tvOppositionParty = tvOppositionParty;
        this.tvOthers = tvOthers;
        this.tvSeats = tvSeats;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDemographicDivideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDemographicDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the item root rather than the
        // parent and uses parent only to build layout parameters. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_demographic_divide, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDemographicDivideBinding bind(@NonNull View rootView) {
        // Each lookup first sets id to the ID it is about to search for, so after a break, id
        // still names the view that was absent.
        int id;
        // Lookups stop at the first absent view. For example, if both ivMap and tvSeats are
        // missing, the break happens while id is R.id.ivMap, and only that ID is reported.
        missingId: {
            id = R.id.clLeadingParty;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none of them carries this ID.
            ConstraintLayout clLeadingParty = ViewBindings.findChildViewById(rootView, id);
            if (clLeadingParty == null) {
                break missingId;
            }

            id = R.id.clOppositionParty;
            ConstraintLayout clOppositionParty = ViewBindings.findChildViewById(rootView, id);
            if (clOppositionParty == null) {
                break missingId;
            }

            id = R.id.clOthers;
            ConstraintLayout clOthers = ViewBindings.findChildViewById(rootView, id);
            if (clOthers == null) {
                break missingId;
            }

            id = R.id.clSeatsHolder;
            ConstraintLayout clSeatsHolder = ViewBindings.findChildViewById(rootView, id);
            if (clSeatsHolder == null) {
                break missingId;
            }

            id = R.id.ivMap;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.tvConstituencyName;
            AppCompatTextView tvConstituencyName = ViewBindings.findChildViewById(rootView, id);
            if (tvConstituencyName == null) {
                break missingId;
            }

            id = R.id.tvLeadingParty;
            CircleTextView tvLeadingParty = ViewBindings.findChildViewById(rootView, id);
            if (tvLeadingParty == null) {
                break missingId;
            }

            id = R.id.tvOppositionParty;
            CircleTextView tvOppositionParty = ViewBindings.findChildViewById(rootView, id);
            if (tvOppositionParty == null) {
                break missingId;
            }

            id = R.id.tvOthers;
            CircleTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
            if (tvOthers == null) {
                break missingId;
            }

            id = R.id.tvSeats;
            AppCompatTextView tvSeats = ViewBindings.findChildViewById(rootView, id);
            if (tvSeats == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root is cast to ConstraintLayout
            // only at this point, so a root of another type fails with ClassCastException here
            // rather than before the lookups.
            return new ItemDemographicDivideBinding((ConstraintLayout) rootView, clLeadingParty,
                    clOppositionParty, clOthers, clSeatsHolder, ivMap, tvConstituencyName,
                    tvLeadingParty, tvOppositionParty, tvOthers, tvSeats, viewSeparator);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
        // Callers get null on this path, not a holder.
        return null;
    }
}
