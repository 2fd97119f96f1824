/*
 * Binds the item_continue_listening layout, rooted at a RelativeLayout, and exposes thirteen views
 * as final fields, including a PillProgressBar and a Guideline. inflate builds the tree and passes
 * it to bind. bind finds twelve required children by ID in a fixed order and uses the root itself
 * as rootLayout. When all of them are found, the constructor stores them; when one is absent, its
 * resource name is reported and an exception is thrown, so bind either returns a complete binding
 * or does not return normally.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.podcast.utils.PillProgressBar;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter;

public final class ItemContinueListeningBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same RelativeLayout here and as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView continueListeningDelete;
    @NonNull
    public final View gradientView;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final CardView layoutDuration;
    /**
     * A Guideline is a layout helper that is not drawn, but it is bound like the other views, so
     * its absence also fails bind.
     */
    @NonNull
    public final Guideline midLine;
    @NonNull
    public final AppCompatImageView playPause;
    @NonNull
    public final PillProgressBar playerProgress;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final StyledTextView txtDuration;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Stores fourteen references in parameter order without checks; when built by bind, rootView
     * and rootLayout are the same object.
     */
    public ItemContinueListeningBinding(@NonNull RelativeLayout rootView,
        @NonNull CardView cardView, @NonNull AppCompatImageView continueListeningDelete,
        @NonNull View gradientView, @NonNull ConstraintLayout imageLayout,
        @NonNull RelativeLayout itemLayout, @NonNull CardView layoutDuration,
        @NonNull Guideline midLine, @NonNull AppCompatImageView playPause,
        @NonNull PillProgressBar playerProgress, @NonNull RelativeLayout rootLayout,
        @NonNull ImageView thumbImage, @NonNull StyledTextView txtDuration,
        @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.continueListeningDelete = continueListeningDelete;
        this.gradientView = gradientView;
        this.imageLayout = imageLayout;
        this.itemLayout = itemLayout;
        this.layoutDuration = layoutDuration;
        this.midLine = midLine;
        this.playPause = playPause;
        this.playerProgress = playerProgress;
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemContinueListeningBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and has no layout params taken
        // from a container.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemContinueListeningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a non-null parent only supplies layout params, and addView below
        // attaches the view when asked.
        View root = inflater.inflate(R.layout.item_continue_listening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemContinueListeningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every lookup records its ID in id first, so whichever search fails leaves id naming
            // it; for example, an absent play_pause leaves id at R.id.play_pause.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            // This ID and play_pause use underscores, so their reported names differ from the
            // field names continueListeningDelete and playPause.
            id = R.id.continueListening_delete;
            AppCompatImageView continueListeningDelete = ViewBindings.findChildViewById(rootView, id);
            if (continueListeningDelete == null) {
                break missingId;
            }
            id = R.id.gradientView;
            View gradientView = ViewBindings.findChildViewById(rootView, id);
            if (gradientView == null) {
                break missingId;
            }
            id = R.id.imageLayout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }
            id = R.id.itemLayout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.layoutDuration;
            CardView layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }
            id = R.id.midLine;
            Guideline midLine = ViewBindings.findChildViewById(rootView, id);
            if (midLine == null) {
                break missingId;
            }
            id = R.id.play_pause;
            AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }
            id = R.id.playerProgress;
            PillProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
            if (playerProgress == null) {
                break missingId;
            }
            // The root is cast after nine lookups, so a root of the wrong type throws
            // ClassCastException only once those children have been found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }
            id = R.id.txtDuration;
            StyledTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // rootLayout and the cast rootView are the same view, passed in both positions.
            return new ItemContinueListeningBinding((RelativeLayout) rootView, cardView,
                continueListeningDelete, gradientView, imageLayout, itemLayout, layoutDuration,
                midLine, playPause, playerProgress, rootLayout, thumbImage, txtDuration, txtTitle);
        }
        // Reached only through a break. The failed ID's resource name is reported, and then
        // thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
