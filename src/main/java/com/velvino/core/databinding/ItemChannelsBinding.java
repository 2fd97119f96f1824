/*
 * Binds the item_channels card layout, rooted at a MaterialCardView. inflate builds the view tree,
 * and bind collects four required children by ID into final fields. Lookups run in a fixed order,
 * and the first absent child ends the search, with its resource name going to
 * ErrorReporter.reportMissingView. bind calls the constructor only after every child is found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter;

public final class ItemChannelsBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; unlike the children, it is not searched for but cast
     * from the view given to bind.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ConstraintLayout constraintTopImage;
    @NonNull
    public final AppCompatImageView imageViewChannelLogo;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final StyledTextView textViewTitle;
    public ItemChannelsBinding(@NonNull MaterialCardView rootView,
        @NonNull ConstraintLayout constraintTopImage,
        @NonNull AppCompatImageView imageViewChannelLogo,
        @NonNull RecyclerView recyclerViewList, @NonNull StyledTextView textViewTitle) {
        this.rootView = rootView;
        this.constraintTopImage = constraintTopImage;
        this.imageViewChannelLogo = imageViewChannelLogo;
        this.recyclerViewList = recyclerViewList;
        this.textViewTitle = textViewTitle;
    }
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the card is created detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; a parent, if given, only shapes the layout params, and
        // addView below does the attaching when attachToParent is true.
        View root = inflater.inflate(R.layout.item_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemChannelsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so the code after the block knows which child was
        // missing; for example, an absent recyclerViewList leaves id at R.id.recyclerViewList.
        missingId: {
            id = R.id.constraintTopImage;
            ConstraintLayout constraintTopImage = ViewBindings.findChildViewById(rootView, id);
            if (constraintTopImage == null) {
                break missingId;
            }
            id = R.id.imageViewChannelLogo;
            AppCompatImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChannelLogo == null) {
                break missingId;
            }
            id = R.id.recyclerViewList;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            StyledTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            // The cast runs only after all four children are found; a root that is not a
            // MaterialCardView throws ClassCastException here.
            return new ItemChannelsBinding((MaterialCardView) rootView, constraintTopImage,
                imageViewChannelLogo, recyclerViewList, textViewTitle);
        }
        // Any break lands here with id still set to the failed lookup; the name is resolved and
        // reported, and then null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
