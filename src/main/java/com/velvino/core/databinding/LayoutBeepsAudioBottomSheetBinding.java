/*
 * Holds typed references to the views of the layout_beeps_audio_bottom_sheet layout, whose root is
 * a CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child by its R.id and stops at the first one that is absent; otherwise it builds
 * the binding with every reference filled. An absent child is reported through ErrorReporter3 and
 * then a NullPointerException naming the resource is thrown, so a caller gets either a complete
 * binding or none. The fields are final and set once in the constructor, and getRoot hands back
 * the root view itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Implements ViewBinding so generic code can call getRoot, while callers read the public view
 * fields directly; none of them is reassigned after construction.
 */
public final class LayoutBeepsAudioBottomSheetBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot; when built by bind it is
   * the very view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.audio_bottom_sheet. Field names are camelCase, but the IDs mix snake_case and
   * camelCase (audio_bottom_sheet versus audioCollapsableView), so renaming an ID in the layout
   * must be matched by the literal R.id name used in bind.
   */
  @NonNull
  public final FrameLayout audioBottomSheet;

  @NonNull
  public final View audioBottomSheetScrim;

  @NonNull
  public final ConstraintLayout audioCollapsableView;

  @NonNull
  public final TextView audioDurationMini;

  @NonNull
  public final CircularProgressIndicator audioLoadingProgress;

  @NonNull
  public final SeekBar audioMiniSeekbar;

  /**
   * A media3 PlayerView taken from R.id.audioMiniVideoPlayer; the binding only holds the view and
   * attaches no player to it.
   */
  @NonNull
  public final PlayerView audioMiniVideoPlayer;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final CircularProgressIndicator audioPlayerProgressMini;

  @NonNull
  public final AppCompatImageView audioThumbSmall;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, yet bind treats it as
   * required like every other child, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final CircularProgressIndicator btnPlayPauseLoading;

  @NonNull
  public final ConstraintLayout cardNowPlaying;

  @NonNull
  public final AppCompatImageView closeMiniPlayer;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ShapeableImageView ivHostAvatar;

  @NonNull
  public final ImageView ivNowPlayingBlurBg;

  @NonNull
  public final ImageView ivNowPlayingThumb;

  @NonNull
  public final ImageView ivVolumeOff;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final AppCompatImageView playPauseAudio;

  @NonNull
  public final ConstraintLayout playerControls;

  @NonNull
  public final RecyclerView rvQueue;

  /**
   * audioMiniSeekbar, seekBar and seekVolume share the SeekBar type, so a swapped ID in bind would
   * compile and run without any type error; only the R.id used for each lookup tells them apart.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvNowPlayingTitle;

  @NonNull
  public final TextView tvPlaybackSpeed;

  @NonNull
  public final TextView tvPlayingNext;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * Fields typed as plain View, such as this one, audioBottomSheetScrim and the two dividers,
   * accept any view class carrying the matching ID.
   */
  @NonNull
  public final View vNowPlayingBlurScrim;

  @NonNull
  public final View vPlayingNextDivider;

  @NonNull
  public final View vPlayingNextDivider2;

  public LayoutBeepsAudioBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout audioBottomSheet, @NonNull View audioBottomSheetScrim,
      @NonNull ConstraintLayout audioCollapsableView, @NonNull TextView audioDurationMini,
      @NonNull CircularProgressIndicator audioLoadingProgress,
      @NonNull SeekBar audioMiniSeekbar, @NonNull PlayerView audioMiniVideoPlayer,
      @NonNull TextView audioName,
      @NonNull CircularProgressIndicator audioPlayerProgressMini,
      @NonNull AppCompatImageView audioThumbSmall, @NonNull Barrier barrier1,
      @NonNull ImageView btnBack, @NonNull ImageView btnCollapse, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlayPause, @NonNull CircularProgressIndicator btnPlayPauseLoading,
      @NonNull ConstraintLayout cardNowPlaying, @NonNull AppCompatImageView closeMiniPlayer,
      @NonNull TextView disclaimerText, @NonNull ShapeableImageView ivHostAvatar,
      @NonNull ImageView ivNowPlayingBlurBg, @NonNull ImageView ivNowPlayingThumb,
      @NonNull ImageView ivVolumeOff, @NonNull ImageView ivVolumeUp, @NonNull LinearLayout llHost,
      @NonNull AppCompatImageView playPauseAudio, @NonNull ConstraintLayout playerControls,
      @NonNull RecyclerView rvQueue, @NonNull SeekBar seekBar, @NonNull SeekBar seekVolume,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvHostName,
      @NonNull TextView tvNowPlayingTitle, @NonNull TextView tvPlaybackSpeed,
      @NonNull TextView tvPlayingNext, @NonNull TextView tvRemainingTime,
      @NonNull View vNowPlayingBlurScrim, @NonNull View vPlayingNextDivider,
      @NonNull View vPlayingNextDivider2) {
    this.rootView = rootView;
    this.audioBottomSheet = audioBottomSheet;
    this.audioBottomSheetScrim = audioBottomSheetScrim;
    this.audioCollapsableView = audioCollapsableView;
    this.audioDurationMini = audioDurationMini;
    this.audioLoadingProgress = audioLoadingProgress;
    this.audioMiniSeekbar = audioMiniSeekbar;
    this.audioMiniVideoPlayer = audioMiniVideoPlayer;
    this.audioName = audioName;
    this.audioPlayerProgressMini = audioPlayerProgressMini;
    this.audioThumbSmall = audioThumbSmall;
    this.barrier1 = barrier1;
    this.btnBack = btnBack;
    this.btnCollapse = btnCollapse;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseLoading = btnPlayPauseLoading;
    this.cardNowPlaying = cardNowPlaying;
    this.closeMiniPlayer = closeMiniPlayer;
    this.disclaimerText = disclaimerText;
    this.ivHostAvatar = ivHostAvatar;
    this.ivNowPlayingBlurBg = ivNowPlayingBlurBg;
    this.ivNowPlayingThumb = ivNowPlayingThumb;
    this.ivVolumeOff = ivVolumeOff;
    this.ivVolumeUp = ivVolumeUp;
    this.llHost = llHost;
    this.playPauseAudio = playPauseAudio;
    this.playerControls = playerControls;
    this.rvQueue = rvQueue;
    this.seekBar = seekBar;
    this.seekVolume = seekVolume;
    this.tvCurrentTime = tvCurrentTime;
    this.tvHostName = tvHostName;
    this.tvNowPlayingTitle = tvNowPlayingTitle;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
    this.tvPlayingNext = tvPlayingNext;
    this.tvRemainingTime = tvRemainingTime;
    this.vNowPlayingBlurScrim = vNowPlayingBlurScrim;
    this.vPlayingNextDivider = vPlayingNextDivider;
    this.vPlayingNextDivider2 = vPlayingNextDivider2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, not a fresh lookup, so repeated calls yield the same view.
    return rootView;
  }

  @NonNull
  public static LayoutBeepsAudioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is
    // attached nowhere; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeepsAudioBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params for the root. Attaching here instead would make inflate return the
    // parent, and bind's CoordinatorLayout cast would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.layout_beeps_audio_bottom_sheet, parent, false);
    if (attachToParent) {
      // addView without an index appends the root after the parent's existing children, and this
      // happens before bind runs.
      parent.addView(root);
    }
    // All child lookups happen in bind; this method does none itself.
    return bind(root);
  }

  @NonNull
  public static LayoutBeepsAudioBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and stops at the first one that is missing.
    int id;
    // The labelled block holds the success path; any break jumps past its return straight to the
    // error code below.
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found
      // rather than the last one found.
      id = R.id.audio_bottom_sheet;
      // findChildViewById casts without checking, so if the view with this ID is of another class
      // the assignment to FrameLayout throws ClassCastException here instead of reaching the
      // missing-ID path.
      FrameLayout audioBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheet == null) {
        // Once one ID is missing the later ones are never looked up, so only the first absent view
        // in this order is named, even when several are absent.
        break missingId;
      }

      id = R.id.audio_bottom_sheet_scrim;
      View audioBottomSheetScrim = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheetScrim == null) {
        break missingId;
      }

      id = R.id.audioCollapsableView;
      ConstraintLayout audioCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (audioCollapsableView == null) {
        break missingId;
      }

      id = R.id.audio_duration_mini;
      TextView audioDurationMini = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationMini == null) {
        break missingId;
      }

      id = R.id.audio_loading_progress;
      CircularProgressIndicator audioLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingProgress == null) {
        break missingId;
      }

      id = R.id.audio_mini_seekbar;
      SeekBar audioMiniSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioMiniSeekbar == null) {
        break missingId;
      }

      id = R.id.audioMiniVideoPlayer;
      PlayerView audioMiniVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioMiniVideoPlayer == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_player_progress_mini;
      CircularProgressIndicator audioPlayerProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerProgressMini == null) {
        break missingId;
      }

      id = R.id.audio_thumb_small;
      AppCompatImageView audioThumbSmall = ViewBindings.findChildViewById(rootView, id);
      if (audioThumbSmall == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseLoading;
      CircularProgressIndicator btnPlayPauseLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseLoading == null) {
        break missingId;
      }

      id = R.id.cardNowPlaying;
      ConstraintLayout cardNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (cardNowPlaying == null) {
        break missingId;
      }

      id = R.id.close_mini_player;
      AppCompatImageView closeMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (closeMiniPlayer == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.ivHostAvatar;
      ShapeableImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.ivNowPlayingBlurBg;
      ImageView ivNowPlayingBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlayingBlurBg == null) {
        break missingId;
      }

      id = R.id.ivNowPlayingThumb;
      ImageView ivNowPlayingThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlayingThumb == null) {
        break missingId;
      }

      id = R.id.ivVolumeOff;
      ImageView ivVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeOff == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      ImageView ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.llHost;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.play_pause_audio;
      AppCompatImageView playPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (playPauseAudio == null) {
        break missingId;
      }

      id = R.id.player_controls;
      ConstraintLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.rvQueue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekVolume;
      SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvNowPlayingTitle;
      TextView tvNowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaybackSpeed;
      TextView tvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.tvPlayingNext;
      TextView tvPlayingNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingNext == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.vNowPlayingBlurScrim;
      View vNowPlayingBlurScrim = ViewBindings.findChildViewById(rootView, id);
      if (vNowPlayingBlurScrim == null) {
        break missingId;
      }

      id = R.id.vPlayingNextDivider;
      View vPlayingNextDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPlayingNextDivider == null) {
        break missingId;
      }

      id = R.id.vPlayingNextDivider2;
      View vPlayingNextDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vPlayingNextDivider2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast assumes the layout root is a
      // CoordinatorLayout, and any other root type throws ClassCastException rather than the
      // NullPointerException below.
      return new LayoutBeepsAudioBottomSheetBinding((CoordinatorLayout) rootView, audioBottomSheet,
          audioBottomSheetScrim, audioCollapsableView, audioDurationMini, audioLoadingProgress,
          audioMiniSeekbar, audioMiniVideoPlayer, audioName, audioPlayerProgressMini,
          audioThumbSmall, barrier1, btnBack, btnCollapse, btnNext, btnPlayPause,
          btnPlayPauseLoading, cardNowPlaying, closeMiniPlayer, disclaimerText, ivHostAvatar,
          ivNowPlayingBlurBg, ivNowPlayingThumb, ivVolumeOff, ivVolumeUp, llHost, playPauseAudio,
          playerControls, rvQueue, seekBar, seekVolume, tvCurrentTime, tvHostName,
          tvNowPlayingTitle, tvPlaybackSpeed, tvPlayingNext, tvRemainingTime, vNowPlayingBlurScrim,
          vPlayingNextDivider, vPlayingNextDivider2);
    }
    // Example: if audio_bottom_sheet and audio_bottom_sheet_scrim are found but
    // audioCollapsableView is not, id equals R.id.audioCollapsableView here and getResourceName
    // gives a full name of the form package:id/audioCollapsableView for the message. The local
    // missingId shares its name with the label, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The report is made before the throw, so it happens even when a caller catches the exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throwing instead of returning null keeps the @NonNull return contract, and no partial
    // binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
