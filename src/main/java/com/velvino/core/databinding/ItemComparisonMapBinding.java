/*
 * Binds the item_comparison_map card layout and exposes fifteen views as final fields. inflate
 * builds the tree from R.layout.item_comparison_map and passes it to bind. bind casts the root to
 * MaterialCardView, then finds fourteen required children by ID in a fixed order. It calls the
 * constructor only when all of them are found; the first absent child stops the search, and its
 * resource name is sent to ErrorReporter.reportMissingView.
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

import unnamed.ErrorReporter;

public final class ItemComparisonMapBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same card here and in cardViewParty, so the two fields
     * are one object.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final MaterialCardView cardViewParty;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ComposeView composeComparisonMap;
    /**
     * Typed as plain View, so only View methods are available without a cast; bind looks it up
     * under R.id.empty_view, not under a camel-case ID.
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
     * Assigns the sixteen parameters in order without checks; when called from bind, the first two
     * receive the same object.
     */
    public ItemComparisonMapBinding(@NonNull MaterialCardView rootView,
        @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clFooter,
        @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMain,
        @NonNull ComposeView composeComparisonMap, @NonNull View emptyView,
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
        this.composeComparisonMap = composeComparisonMap;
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
    public static ItemComparisonMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach, so the card is returned detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemComparisonMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies layout params, and the
        // optional addView below attaches the card.
        View root = inflater.inflate(R.layout.item_comparison_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Lookups are sequential and stop at the first absent child, so if both clHeader and tvOthers
     * are missing, only clHeader is reported.
     */
    @NonNull
    public static ItemComparisonMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a MaterialCardView throws
            // ClassCastException before any child is checked.
            MaterialCardView rootView1 = (MaterialCardView) rootView;
            id = R.id.clFooter;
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
            id = R.id.composeComparisonMap;
            ComposeView composeComparisonMap = ViewBindings.findChildViewById(rootView, id);
            if (composeComparisonMap == null) {
                break missingId;
            }
            // If this lookup fails, the report names id/empty_view rather than emptyView.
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
            // rootView1 is passed twice, filling both the root and cardViewParty.
            return new ItemComparisonMapBinding(rootView1, rootView1, clFooter, clHeader, clMain,
                composeComparisonMap, emptyView, lastUpdated, llTextGroup, pipe, readButton,
                resultsWithNDTV, tvLeadingParty, tvOppositionParty, tvOthers, widgetHeader);
        }
        // id still holds the ID of the lookup that broke out, so getResourceName yields a name of
        // the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        // If the report call returns, callers get null rather than a binding.
        return null;
    }
}
