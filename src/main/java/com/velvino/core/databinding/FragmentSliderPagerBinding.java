/*
 * Binds the views of the fragment_slider_pager layout to typed fields so callers can reach them
 * without their own ID lookups. Callers either call inflate, which builds the layout and then
 * passes its root to bind, or call bind directly with a root view they already hold. bind looks up
 * each required child by ID in a fixed order and stops at the first one it cannot find. If every
 * child is found, it builds the binding; otherwise it hands the resource name of the missing ID to
 * ErrorReporter3.fail.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentSliderPagerBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the root it is given to
     * ConstraintLayout, so the root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameClose;

    @NonNull
    public final FrameLayout frameShare;

    @NonNull
    public final AppCompatImageView imageViewClose;

    @NonNull
    public final AppCompatImageView imageViewShare;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root itself rather
     * than searching for a child.
     */
    @NonNull
    public final ConstraintLayout mainConstraintLayout;

    @NonNull
    public final View shineView;

    @NonNull
    public final View shineViewShare;

    @NonNull
    public final AppCompatImageView storyImageView;

    @NonNull
    public final AppCompatImageView storyImageViewBlur;

    @NonNull
    public final PlayerView thumbVideoLayout;

    @NonNull
    public final MaterialButton tvStoryDetail;

    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    /**
     * Stores each reference as given without checking it, so the non-null guarantee comes from
     * bind, which constructs the binding only after every lookup succeeds.
     */
    public FragmentSliderPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameClose,
            @NonNull FrameLayout frameShare, @NonNull AppCompatImageView imageViewClose,
            @NonNull AppCompatImageView imageViewShare, @NonNull ConstraintLayout mainConstraintLayout,
            @NonNull View shineView, @NonNull View shineViewShare, @NonNull AppCompatImageView storyImageView,
            @NonNull AppCompatImageView storyImageViewBlur, @NonNull PlayerView thumbVideoLayout,
            @NonNull MaterialButton tvStoryDetail, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.frameClose = frameClose;
        this.frameShare = frameShare;
        this.imageViewClose = imageViewClose;
        this.imageViewShare = imageViewShare;
        this.mainConstraintLayout = mainConstraintLayout;
        this.shineView = shineView;
        this.shineViewShare = shineViewShare;
        this.storyImageView = storyImageView;
        this.storyImageViewBlur = storyImageViewBlur;
        this.thumbVideoLayout = thumbVideoLayout;
        this.tvStoryDetail = tvStoryDetail;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSliderPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSliderPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent still
        // supplies layout params; the root is then added by hand below, and the returned root is
        // always the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_slider_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSliderPagerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the exact view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block and jumps straight to the error
        // report below, so later lookups are skipped.
        missingId: {
            id = R.id.frameClose;
            FrameLayout frameClose = ViewBindings.findChildViewById(rootView, id);
            if (frameClose == null) {
                break missingId;
            }

            id = R.id.frameShare;
            FrameLayout frameShare = ViewBindings.findChildViewById(rootView, id);
            if (frameShare == null) {
                break missingId;
            }

            id = R.id.imageViewClose;
            AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.imageViewShare;
            AppCompatImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShare == null) {
                break missingId;
            }

            // Cast before the remaining lookups; a root that is not a ConstraintLayout throws
            // ClassCastException here rather than reaching the error report.
            ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.shineView;
            View shineView = ViewBindings.findChildViewById(rootView, id);
            if (shineView == null) {
                break missingId;
            }

            id = R.id.shineViewShare;
            View shineViewShare = ViewBindings.findChildViewById(rootView, id);
            if (shineViewShare == null) {
                break missingId;
            }

            id = R.id.storyImageView;
            AppCompatImageView storyImageView = ViewBindings.findChildViewById(rootView, id);
            if (storyImageView == null) {
                break missingId;
            }

            id = R.id.storyImageViewBlur;
            AppCompatImageView storyImageViewBlur = ViewBindings.findChildViewById(rootView, id);
            if (storyImageViewBlur == null) {
                break missingId;
            }

            // The resource ID uses the snake_case name thumb_video_layout, while the field uses
            // the camel-case name thumbVideoLayout.
            id = R.id.thumb_video_layout;
            PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbVideoLayout == null) {
                break missingId;
            }

            id = R.id.tvStoryDetail;
            MaterialButton tvStoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryDetail == null) {
                break missingId;
            }

            id = R.id.viewLeft;
            View viewLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all twelve child lookups returned non-null views.
            return new FragmentSliderPagerBinding((ConstraintLayout) rootView, frameClose, frameShare, imageViewClose,
                    imageViewShare, mainConstraintLayout, shineView, shineViewShare, storyImageView, storyImageViewBlur,
                    thumbVideoLayout, tvStoryDetail, viewLeft, viewRight);
        }
        // Turns the numeric ID into its full resource name, for example package:id/frameShare when
        // frameShare was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if ErrorReporter3.fail returns normally, in which case bind yields null
        // despite its @NonNull annotation.
        return null;
    }
}
