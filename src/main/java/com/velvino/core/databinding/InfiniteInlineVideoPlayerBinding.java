/*
 * Holds typed references to the inline video player layout's views. inflate builds the view tree
 * from R.layout.infinite_inline_video_player and hands the root to bind, which looks up each
 * required child by ID and then calls the constructor. Three of the children are included
 * sub-layouts, so bind wraps them by calling the bind methods of InfiniteUpNextVideoBinding,
 * InfiniteUpNextVideoVerticalBinding and InfiniteNoMoreVideosBinding, and each of those can fail
 * on its own children. Every field is final and set once, so a binding reflects the views present
 * at bind time. A missing child is reported to ErrorReporter3 and then raised as a
 * NullPointerException naming the resource.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class InfiniteInlineVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView autoPlay;

    @NonNull
    public final CircularProgressIndicator circularProgress;

    @NonNull
    public final InfiniteUpNextVideoBinding infiniteInlineUp;

    @NonNull
    public final InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical;

    @NonNull
    public final InfiniteNoMoreVideosBinding noMoreVideos;

    @NonNull
    public final RelativeLayout playerLayout;

    @NonNull
    public final PlayerView styledPlayerView;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageButton unmuteBtn;

    public InfiniteInlineVideoPlayerBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView autoPlay, @NonNull CircularProgressIndicator circularProgress,
        @NonNull InfiniteUpNextVideoBinding infiniteInlineUp,
        @NonNull InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical,
        @NonNull InfiniteNoMoreVideosBinding noMoreVideos, @NonNull RelativeLayout playerLayout,
        @NonNull PlayerView styledPlayerView, @NonNull ImageView thumbImage,
        @NonNull ImageButton unmuteBtn) {
        // Stores the references as given without checking them; bind is the path that ensures none
        // of them is null.
        this.rootView = rootView;
        this.autoPlay = autoPlay;
        this.circularProgress = circularProgress;
        this.infiniteInlineUp = infiniteInlineUp;
        this.infiniteInlineUpVertical = infiniteInlineUpVertical;
        this.noMoreVideos = noMoreVideos;
        this.playerLayout = playerLayout;
        this.styledPlayerView = styledPlayerView;
        this.thumbImage = thumbImage;
        this.unmuteBtn = unmuteBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfiniteInlineVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfiniteInlineVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent while the addView call below does the attaching. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.infinite_inline_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfiniteInlineVideoPlayerBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the root's children, not the root itself,
            // and returns null when nothing matches. id is assigned before each lookup so the
            // failure path knows which lookup broke out.
            id = R.id.autoPlay;
            AppCompatImageView autoPlay = ViewBindings.findChildViewById(rootView, id);
            if (autoPlay == null) {
                break missingId;
            }

            id = R.id.circular_progress;
            CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            id = R.id.infinite_inline_up;
            // For an included layout, id names the include. Once that view is found, the nested
            // bind runs next, and it throws with its own child's ID if that layout is incomplete.
            View infiniteInlineUp = ViewBindings.findChildViewById(rootView, id);
            if (infiniteInlineUp == null) {
                break missingId;
            }
            InfiniteUpNextVideoBinding binding_infiniteInlineUp = InfiniteUpNextVideoBinding.bind(infiniteInlineUp);

            id = R.id.infinite_inline_up_vertical;
            View infiniteInlineUpVertical = ViewBindings.findChildViewById(rootView, id);
            if (infiniteInlineUpVertical == null) {
                break missingId;
            }
            InfiniteUpNextVideoVerticalBinding binding_infiniteInlineUpVertical = InfiniteUpNextVideoVerticalBinding.bind(infiniteInlineUpVertical);

            id = R.id.no_more_videos;
            View noMoreVideos = ViewBindings.findChildViewById(rootView, id);
            if (noMoreVideos == null) {
                break missingId;
            }
            InfiniteNoMoreVideosBinding binding_noMoreVideos = InfiniteNoMoreVideosBinding.bind(noMoreVideos);

            id = R.id.playerLayout;
            RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.styledPlayerView;
            PlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (styledPlayerView == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.unmuteBtn;
            ImageButton unmuteBtn = ViewBindings.findChildViewById(rootView, id);
            if (unmuteBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout's root to be
            // a ConstraintLayout; any other root type throws ClassCastException here.
            return new InfiniteInlineVideoPlayerBinding((ConstraintLayout) rootView, autoPlay,
                circularProgress, binding_infiniteInlineUp, binding_infiniteInlineUpVertical,
                binding_noMoreVideos, playerLayout, styledPlayerView, thumbImage, unmuteBtn);
        }
        // getResourceName returns the package:type/entry form. For example, when autoPlay is found
        // but circular_progress is not, id still holds R.id.circular_progress and the message ends
        // with id/circular_progress.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
