/*
 * Binds the author email card, R.layout.item_author_email, whose root is a MaterialCardView rather
 * than a ConstraintLayout. getRoot therefore returns the card, and callers adding the item to a
 * container get that type. bind finds the inner ConstraintLayout, the logo image and the text view
 * by ID, in that order. On the first miss it reports the resource name to ErrorReporter3 and
 * throws NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemAuthorEmailBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView iconSocialLogo;

    @NonNull
    public final AppCompatTextView textViewSocial;

    public ItemAuthorEmailBinding(@NonNull MaterialCardView rootView,
        @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView iconSocialLogo,
        @NonNull AppCompatTextView textViewSocial) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconSocialLogo = iconSocialLogo;
        this.textViewSocial = textViewSocial;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorEmailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the layout params. Attaching happens only through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_author_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorEmailBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            // The inner layout is searched for among the card's children. If it is absent, the
            // icon and text lookups are never attempted.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iconSocialLogo;
            AppCompatImageView iconSocialLogo = ViewBindings.findChildViewById(rootView, id);
            if (iconSocialLogo == null) {
                break missingId;
            }

            id = R.id.textViewSocial;
            AppCompatTextView textViewSocial = ViewBindings.findChildViewById(rootView, id);
            if (textViewSocial == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MaterialCardView; any other type throws
            // ClassCastException.
            return new ItemAuthorEmailBinding((MaterialCardView) rootView, constraintLayout,
                iconSocialLogo, textViewSocial);
        }
        // id still holds the ID from the failed lookup, for example R.id.iconSocialLogo when only
        // the logo is missing.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
