/*
 * Holds typed references to the thirty-two child views of the exo_inline_card_control_view layout,
 * along with the root view they were found under. inflate adds that layout to a caller's parent
 * and passes the parent to bind. bind looks up each required child by resource ID in a fixed order
 * and builds an instance through the constructor only when every lookup succeeds. Once built, the
 * fields never change, and getRoot returns the view that bind searched.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Implements ViewBinding, so code that works with any binding can reach this layout's views
 * through getRoot alone, while callers that know this type read the public fields directly.
 */
public final class ExoInlineCardControlViewBinding implements ViewBinding {
    /**
     * This is the view bind was called with. When the binding comes from inflate, it is the
     * caller's parent rather than a view created by the inflater.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout exoBasicControls;
    @NonNull
    public final FrameLayout exoBottomBar;
    @NonNull
    public final LinearLayout exoCenterControls;
    /**
     * Typed only as View, so bind accepts any kind of view under this ID, and callers need a cast
     * to use subclass methods.
     */
    @NonNull
    public final View exoControlsBackground;
    @NonNull
    public final TextView exoDuration;
    @NonNull
    public final LinearLayout exoExtraControls;
    @NonNull
    public final HorizontalScrollView exoExtraControlsScrollView;
    @NonNull
    public final Button exoFfwdWithAmount;
    @NonNull
    public final ImageButton exoFullscreen;
    @NonNull
    public final LinearLayout exoMinimalControls;
    @NonNull
    public final ImageButton exoMinimalFullscreen;
    @NonNull
    public final ImageButton exoNext;
    @NonNull
    public final ImageButton exoOverflowHide;
    @NonNull
    public final ImageButton exoOverflowShow;
    @NonNull
    public final ImageButton exoPlayPause;
    @NonNull
    public final TextView exoPosition;
    @NonNull
    public final ImageButton exoPrev;
    /**
     * Also typed only as View, so whatever view carries this ID passes the lookup in bind
     * unchanged.
     */
    @NonNull
    public final View exoProgressPlaceholder;
    @NonNull
    public final ImageButton exoRepeatToggle;
    @NonNull
    public final Button exoRewWithAmount;
    @NonNull
    public final ImageButton exoSettings;
    @NonNull
    public final ImageButton exoShuffle;
    @NonNull
    public final ImageButton exoSubtitle;
    @NonNull
    public final LinearLayout exoTime;
    @NonNull
    public final TextView exoTimeSeparator;
    @NonNull
    public final ImageButton exoVr;
    @NonNull
    public final ImageView fav;
    @NonNull
    public final LinearLayout mShareContainer;
    /**
     * A MediaRouteButton from AndroidX MediaRouter. bind needs the view under media_route_button
     * to be this class or a subclass, or the assignment there fails with a ClassCastException.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;
    @NonNull
    public final ImageView pip;
    @NonNull
    public final ImageView share;
    /**
     * Declared as AppCompatImageView rather than ImageView, so the view found under
     * videoQualitySettings must be an instance of that class for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView videoQualitySettings;

    public ExoInlineCardControlViewBinding(View rootView, LinearLayout exoBasicControls, FrameLayout exoBottomBar, LinearLayout exoCenterControls, View exoControlsBackground, TextView exoDuration, LinearLayout exoExtraControls, HorizontalScrollView exoExtraControlsScrollView, Button exoFfwdWithAmount, ImageButton exoFullscreen, LinearLayout exoMinimalControls, ImageButton exoMinimalFullscreen, ImageButton exoNext, ImageButton exoOverflowHide, ImageButton exoOverflowShow, ImageButton exoPlayPause, TextView exoPosition, ImageButton exoPrev, View exoProgressPlaceholder, ImageButton exoRepeatToggle, Button exoRewWithAmount, ImageButton exoSettings, ImageButton exoShuffle, ImageButton exoSubtitle, LinearLayout exoTime, TextView exoTimeSeparator, ImageButton exoVr, ImageView fav, LinearLayout mShareContainer, MediaRouteButton mediaRouteButton, ImageView pip, ImageView share, AppCompatImageView videoQualitySettings) {
        this.rootView = rootView;
        this.exoBasicControls = exoBasicControls;
        this.exoBottomBar = exoBottomBar;
        this.exoCenterControls = exoCenterControls;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoExtraControls = exoExtraControls;
        this.exoExtraControlsScrollView = exoExtraControlsScrollView;
        this.exoFfwdWithAmount = exoFfwdWithAmount;
        this.exoFullscreen = exoFullscreen;
        this.exoMinimalControls = exoMinimalControls;
        this.exoMinimalFullscreen = exoMinimalFullscreen;
        this.exoNext = exoNext;
        this.exoOverflowHide = exoOverflowHide;
        this.exoOverflowShow = exoOverflowShow;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRewWithAmount = exoRewWithAmount;
        this.exoSettings = exoSettings;
        this.exoShuffle = exoShuffle;
        this.exoSubtitle = exoSubtitle;
        this.exoTime = exoTime;
        this.exoTimeSeparator = exoTimeSeparator;
        this.exoVr = exoVr;
        this.fav = fav;
        this.mShareContainer = mShareContainer;
        this.mediaRouteButton = mediaRouteButton;
        this.pip = pip;
        this.share = share;
        this.videoQualitySettings = videoQualitySettings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a parent rather than a flag for attaching, so the layout is always added to a
     * container, and the binding's root is that container.
     */
    @NonNull
    public static ExoInlineCardControlViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent skips inflation entirely and goes straight to the report below.
        if (parent != null) {
            // With a non-null root, the two-argument inflate attaches the new views to parent. The
            // returned view is not kept, because bind finds the children by searching parent.
            inflater.inflate(R.layout.exo_inline_card_control_view, parent);
            // Searching parent means any earlier child of parent with one of these IDs can also be
            // matched. The result depends on how findChildViewById walks parent's children.
            return bind(parent);
        }
        // The parent was null, so "parent" is passed to ErrorReporter3.report and no layout is
        // inflated.
        ErrorReporter3.report("parent");
        // Reached only when the report call returns normally. The caller then receives null,
        // despite the @NonNull annotation.
        return null;
    }

    /**
     * Works on any view that already holds the layout's children, such as one inflated elsewhere.
     * It performs no inflation itself, and its only side effect is the report when a lookup fails.
     */
    @NonNull
    public static ExoInlineCardControlViewBinding bind(View rootView) {
        // Holds the ID currently being looked up. It is declared outside the labeled block so that
        // the report after the block can name the lookup that failed.
        int id;

        // Each failed lookup breaks out of this block, which skips the constructor call and falls
        // through to the report. Only a path where every check passes reaches the return inside
        // the block.
        missingId: {
            // Each ID is stored in id before its search, so that a break always leaves id naming
            // the view that was not found.
            id = R.id.exo_basic_controls;
            // findChildViewById is generic, so assigning its result to LinearLayout inserts a
            // cast. A view of another type under this ID throws a ClassCastException here instead
            // of taking the missing-view path.
            LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this ID was found below rootView, and the remaining
            // lookups are skipped.
            if (exoBasicControls == null) {
                break missingId;
            }

            id = R.id.exo_bottom_bar;
            FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (exoBottomBar == null) {
                break missingId;
            }

            id = R.id.exo_center_controls;
            LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
            if (exoCenterControls == null) {
                break missingId;
            }

            id = R.id.exo_controls_background;
            View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
            if (exoControlsBackground == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_extra_controls;
            LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
            if (exoExtraControls == null) {
                break missingId;
            }

            id = R.id.exo_extra_controls_scroll_view;
            HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (exoExtraControlsScrollView == null) {
                break missingId;
            }

            id = R.id.exo_ffwd_with_amount;
            Button exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwdWithAmount == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen;
            ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreen == null) {
                break missingId;
            }

            id = R.id.exo_minimal_controls;
            LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
            if (exoMinimalControls == null) {
                break missingId;
            }

            id = R.id.exo_minimal_fullscreen;
            ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exoMinimalFullscreen == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported. If
            // exo_next and pip were both absent, the first eleven lookups would pass, id would
            // hold R.id.exo_next, and pip would never be searched.
            id = R.id.exo_next;
            ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
            if (exoNext == null) {
                break missingId;
            }

            id = R.id.exo_overflow_hide;
            ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
            if (exoOverflowHide == null) {
                break missingId;
            }

            id = R.id.exo_overflow_show;
            ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
            if (exoOverflowShow == null) {
                break missingId;
            }

            id = R.id.exo_play_pause;
            ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayPause == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
            if (exoPrev == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew_with_amount;
            Button exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
            if (exoRewWithAmount == null) {
                break missingId;
            }

            id = R.id.exo_settings;
            ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
            if (exoSettings == null) {
                break missingId;
            }

            id = R.id.exo_shuffle;
            ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
            if (exoShuffle == null) {
                break missingId;
            }

            id = R.id.exo_subtitle;
            ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitle == null) {
                break missingId;
            }

            id = R.id.exo_time;
            LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
            if (exoTime == null) {
                break missingId;
            }

            id = R.id.exo_time_separator;
            TextView exoTimeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (exoTimeSeparator == null) {
                break missingId;
            }

            id = R.id.exo_vr;
            ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
            if (exoVr == null) {
                break missingId;
            }

            id = R.id.fav;
            ImageView fav = ViewBindings.findChildViewById(rootView, id);
            if (fav == null) {
                break missingId;
            }

            id = R.id.mShareContainer;
            LinearLayout mShareContainer = ViewBindings.findChildViewById(rootView, id);
            if (mShareContainer == null) {
                break missingId;
            }

            id = R.id.media_route_button;
            MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouteButton == null) {
                break missingId;
            }

            id = R.id.pip;
            ImageView pip = ViewBindings.findChildViewById(rootView, id);
            if (pip == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.videoQualitySettings;
            AppCompatImageView videoQualitySettings = ViewBindings.findChildViewById(rootView, id);
            if (videoQualitySettings == null) {
                break missingId;
            }

            // Reached only after all thirty-two lookups have returned non-null views. The
            // arguments follow the constructor's parameter order, so a new view must be added to
            // the field list, the constructor and this call in matching positions.
            return new ExoInlineCardControlViewBinding(rootView, exoBasicControls, exoBottomBar,
                    exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
                    exoExtraControlsScrollView, exoFfwdWithAmount, exoFullscreen, exoMinimalControls,
                    exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause,
                    exoPosition, exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoRewWithAmount,
                    exoSettings, exoShuffle, exoSubtitle, exoTime, exoTimeSeparator, exoVr, fav,
                    mShareContainer, mediaRouteButton, pip, share, videoQualitySettings);
        }
        // getResourceName turns the stored ID into its full package:type/entry name, which is
        // appended to the fixed prefix. The lookup uses rootView's resources, so rootView must be
        // non-null here as well.
        ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only when the report call returns normally, in which case the caller gets null
        // instead of a binding.
        return null;
    }
}
