/*
 * Binds the vertical up-next card, R.layout.infinite_up_next_video_vertical. It carries the same
 * children as InfiniteUpNextVideoBinding plus a CardView found under thumbnail_card.
 * InfiniteInlineVideoPlayerBinding.bind builds it from the view found under
 * infinite_inline_up_vertical, and it requires both up-next variants, so one player binding holds
 * both at once. bind resolves seven children in order and constructs the binding only when all of
 * them are present. Otherwise it reports the missing resource name and throws
 * NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class InfiniteUpNextVideoVerticalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledTextView cancelButton;

    @NonNull
    public final StyledTextView playButton;

    @NonNull
    public final HtmlTextview showName;

    @NonNull
    public final AppCompatImageView thumbnail;

    /**
     * Only this variant has thumbnail_card, so code that handles both up-next bindings alike
     * cannot reach it through InfiniteUpNextVideoBinding.
     */
    @NonNull
    public final CardView thumbnailCard;

    @NonNull
    public final StyledTextView upNextText;

    @NonNull
    public final HtmlTextview videoTitle;

    public InfiniteUpNextVideoVerticalBinding(@NonNull ConstraintLayout rootView,
        @NonNull StyledTextView cancelButton, @NonNull StyledTextView playButton,
        @NonNull HtmlTextview showName, @NonNull AppCompatImageView thumbnail,
        @NonNull CardView thumbnailCard, @NonNull StyledTextView upNextText,
        @NonNull HtmlTextview videoTitle) {
        // Stores the views that bind already resolved, unchanged. The argument order follows the
        // field order, with thumbnailCard between thumbnail and upNextText.
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.playButton = playButton;
        this.showName = showName;
        this.thumbnail = thumbnail;
        this.thumbnailCard = thumbnailCard;
        this.upNextText = upNextText;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfiniteUpNextVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfiniteUpNextVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used to generate layout params and the attaching is left to addView.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.infinite_up_next_video_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfiniteUpNextVideoVerticalBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.cancel_button;
            StyledTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            StyledTextView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.show_name;
            HtmlTextview showName = ViewBindings.findChildViewById(rootView, id);
            if (showName == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // thumbnail_card is checked after thumbnail, so a layout missing both reports
            // thumbnail.
            id = R.id.thumbnail_card;
            CardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailCard == null) {
                break missingId;
            }

            id = R.id.up_next_text;
            StyledTextView upNextText = ViewBindings.findChildViewById(rootView, id);
            if (upNextText == null) {
                break missingId;
            }

            id = R.id.video_title;
            HtmlTextview videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and otherwise throws ClassCastException.
            return new InfiniteUpNextVideoVerticalBinding((ConstraintLayout) rootView, cancelButton,
                playButton, showName, thumbnail, thumbnailCard, upNextText, videoTitle);
        }
        // For example, if every view except up_next_text is found, id is R.id.up_next_text and the
        // message ends with id/up_next_text.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
