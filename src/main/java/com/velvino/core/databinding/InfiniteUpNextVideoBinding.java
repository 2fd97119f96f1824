/*
 * Binds the horizontal up-next card, R.layout.infinite_up_next_video, and exposes its buttons,
 * thumbnail and title text so callers can fill and wire them. It is built either through inflate
 * or through InfiniteInlineVideoPlayerBinding.bind, which passes in the view found under
 * infinite_inline_up. bind resolves six children in a fixed order and the constructor only stores
 * them, so a binding is either complete or not created at all. The first missing child is reported
 * to ErrorReporter3 and then thrown as a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class InfiniteUpNextVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledTextView cancelButton;

    @NonNull
    public final StyledTextView playButton;

    /**
     * An HtmlTextview, unlike the button and label fields. InfiniteUpNextVideoVerticalBinding
     * binds the same show_name and video_title IDs.
     */
    @NonNull
    public final HtmlTextview showName;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final StyledTextView upNextText;

    @NonNull
    public final HtmlTextview videoTitle;

    public InfiniteUpNextVideoBinding(@NonNull ConstraintLayout rootView,
        @NonNull StyledTextView cancelButton, @NonNull StyledTextView playButton,
        @NonNull HtmlTextview showName, @NonNull AppCompatImageView thumbnail,
        @NonNull StyledTextView upNextText, @NonNull HtmlTextview videoTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.playButton = playButton;
        this.showName = showName;
        this.thumbnail = thumbnail;
        this.upNextText = upNextText;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfiniteUpNextVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfiniteUpNextVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below does the attaching and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.infinite_up_next_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfiniteUpNextVideoBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.cancel_button;
            // Lookups run in the order cancel_button, play_button, show_name, thumbnail,
            // up_next_text, video_title. If play_button and thumbnail are both missing, only
            // play_button is reported because it is checked first.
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

            // Reached only when all six lookups succeeded. The cast throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new InfiniteUpNextVideoBinding((ConstraintLayout) rootView, cancelButton,
                playButton, showName, thumbnail, upNextText, videoTitle);
        }
        // id here is whichever ID was assigned last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
