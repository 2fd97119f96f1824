/*
 * Holds the views of one inflated item_demographic_divide_main layout, whose root is a
 * MaterialCardView, as final fields. Both inflate methods inflate the layout and hand its root to
 * bind, which can also be called on a view inflated elsewhere. bind first takes the root card
 * itself as cardViewParty, then looks up fourteen child IDs in a fixed order. If any lookup
 * returns null, bind stops, passes the name of that ID to ErrorReporter3.reportError and returns
 * null; otherwise it builds the holder from all of them.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemDemographicDivideMainBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not a child lookup: bind assigns the root card itself here, so this field and rootView refer
     * to one view.
     */
    @NonNull
    public final MaterialCardView cardViewParty;

    @NonNull
    public final ConstraintLayout clFooter;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ComposeView composeParties;

    /**
     * Filled from the layout ID empty_view, so the field name and the ID differ. A search for the
     * ID under the field's name will not find it.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final AppCompatTextView lastUpdated;

    @NonNull
    public final LinearLayout llTextGroup;

    @NonNull
    public final AppCompatTextView pipe;

    @NonNull
    public final AppCompatTextView readButton;

    @NonNull
    public final AppCompatTextView resultsWithNDTV;

    @NonNull
    public final AppCompatTextView tvLeadingParty;

    @NonNull
    public final AppCompatTextView tvOppositionParty;

    @NonNull
    public final AppCompatTextView tvOthers;

    @NonNull
    public final ComposeView widgetHeader;

    /**
     * Copies each argument into its field unchanged. Callers must pass the root card twice, as
     * rootView and as cardViewParty, to keep the two fields pointing at the same view.
     */
    public ItemDemographicDivideMainBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
            @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMain,
            @NonNull ComposeView composeParties, @NonNull View emptyView,
            @NonNull AppCompatTextView lastUpdated, @NonNull LinearLayout llTextGroup,
            @NonNull AppCompatTextView pipe, @NonNull AppCompatTextView readButton,
            @NonNull AppCompatTextView resultsWithNDTV, @NonNull AppCompatTextView tvLeadingParty,
            @NonNull AppCompatTextView tvOppositionParty, @NonNull AppCompatTextView tvOthers,
            @NonNull ComposeView widgetHeader) {
        this.rootView = rootView;
        this.cardViewParty = cardViewParty;
        this.clFooter = clFooter;
        this.clHeader = clHeader;
        this.clMain = clMain;
        this.composeParties = composeParties;
        this.emptyView = emptyView;
        this.lastUpdated = lastUpdated;
        this.llTextGroup = llTextGroup;
        this.pipe = pipe;
        this.readButton = readButton;
        this.resultsWithNDTV = resultsWithNDTV;
        this.tvLeadingParty = tvLeadingParty;
        this.tvOppositionParty = tvOppositionParty;
        this.tvOthers = tvOthers;
        this.widgetHeader = widgetHeader;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDemographicDivideMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no layout parameters from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDemographicDivideMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card itself; parent only supplies
        // layout parameters. The card is attached by hand below only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_demographic_divide_main, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDemographicDivideMainBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on a break it holds the ID that was not found.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a MaterialCardView therefore
            // throws ClassCastException before any missing child can be reported.
            MaterialCardView cardViewParty = (MaterialCardView) rootView;

            id = R.id.clFooter;
            // findChildViewById searches only below the root, which is why the card itself is
            // taken by cast above rather than looked up.
            ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
            if (clFooter == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            // Lookups stop at the first absent view. For example, if composeParties is missing, id
            // stays R.id.composeParties, and the later checks such as widgetHeader never run.
            id = R.id.composeParties;
            ComposeView composeParties = ViewBindings.findChildViewById(rootView, id);
            if (composeParties == null) {
                break missingId;
            }

            // This ID is written in snake case, unlike the other IDs in this method.
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.lastUpdated;
            AppCompatTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdated == null) {
                break missingId;
            }

            id = R.id.llTextGroup;
            LinearLayout llTextGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTextGroup == null) {
                break missingId;
            }

            id = R.id.pipe;
            AppCompatTextView pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) {
                break missingId;
            }

            id = R.id.readButton;
            AppCompatTextView readButton = ViewBindings.findChildViewById(rootView, id);
            if (readButton == null) {
                break missingId;
            }

            id = R.id.resultsWithNDTV;
            AppCompatTextView resultsWithNDTV = ViewBindings.findChildViewById(rootView, id);
            if (resultsWithNDTV == null) {
                break missingId;
            }

            id = R.id.tvLeadingParty;
            AppCompatTextView tvLeadingParty = ViewBindings.findChildViewById(rootView, id);
            if (tvLeadingParty == null) {
                break missingId;
            }

            id = R.id.tvOppositionParty;
            AppCompatTextView tvOppositionParty = ViewBindings.findChildViewById(rootView, id);
            if (tvOppositionParty == null) {
                break missingId;
            }

            id = R.id.tvOthers;
            AppCompatTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
            if (tvOthers == null) {
                break missingId;
            }

            id = R.id.widgetHeader;
            ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
            if (widgetHeader == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The same root card is passed for
            // both the first and the second argument.
            return new ItemDemographicDivideMainBinding((MaterialCardView) rootView,
                    cardViewParty, clFooter, clHeader, clMain, composeParties, emptyView, lastUpdated,
                    llTextGroup, pipe, readButton, resultsWithNDTV, tvLeadingParty, tvOppositionParty,
                    tvOthers, widgetHeader);
        }
        // getResourceName converts the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
        // Callers get null here instead of a holder, so they must handle a layout that lacks any
        // required child.
        return null;
    }
}
