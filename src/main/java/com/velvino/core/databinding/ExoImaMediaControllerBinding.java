/*
 * Binds the media controller layout used with ExoPlayer: a FrameLayout root holding playback
 * buttons, position and duration text, a DefaultTimeBar, a cast route button, and further image
 * and container views, all exposed as public final fields. inflate builds the layout and hands its
 * root to bind, which looks up each required child by ID in a fixed order and fails on the first
 * one that is absent. The resulting object only keeps references; it adds no listeners and changes
 * no view state.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class ExoImaMediaControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final FrameLayout forwardLayout;

  @NonNull
  public final ImageButton fullscreenBtn;

  @NonNull
  public final FrameLayout livePlayPause;

  /**
   * The field name mirrors the layout ID mShareContainer, keeping its m prefix.
   */
  @NonNull
  public final LinearLayout mShareContainer;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageView pip;

  @NonNull
  public final FrameLayout rewindLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RobotoBoldTextView txtVideoQuality;

  /**
   * Stores the given views without checks. The NonNull marks are annotations only, so a direct
   * caller passing null is not stopped here; bind is the path that guarantees every view was
   * found.
   */
  public ExoImaMediaControllerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew, @NonNull ImageView fav,
      @NonNull FrameLayout forwardLayout, @NonNull ImageButton fullscreenBtn,
      @NonNull FrameLayout livePlayPause, @NonNull LinearLayout mShareContainer,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ImageView pip,
      @NonNull FrameLayout rewindLayout, @NonNull ImageView share,
      @NonNull RobotoBoldTextView txtVideoQuality) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fav = fav;
    this.forwardLayout = forwardLayout;
    this.fullscreenBtn = fullscreenBtn;
    this.livePlayPause = livePlayPause;
    this.mShareContainer = mShareContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.pip = pip;
    this.rewindLayout = rewindLayout;
    this.share = share;
    this.txtVideoQuality = txtVideoQuality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoImaMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoImaMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.exo_ima_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoImaMediaControllerBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so when a lookup returns null the code after the block can
    // name exactly that view.
    int id;
    missingId: {
      id = R.id.exo_duration;
      // findChildViewById is generic, so each assignment casts the found view. A child whose
      // layout type does not match its field throws ClassCastException instead of reaching the
      // null check.
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The layout must use ExoPlayer's DefaultTimeBar class at this ID, not just any view.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      FrameLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen_btn;
      ImageButton fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
        break missingId;
      }

      id = R.id.live_play_pause;
      FrameLayout livePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (livePlayPause == null) {
        break missingId;
      }

      id = R.id.mShareContainer;
      LinearLayout mShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (mShareContainer == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      // Requires the androidx.mediarouter MediaRouteButton class at this ID.
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageView pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.rewind_layout;
      FrameLayout rewindLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewindLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txtVideoQuality;
      // Must be the RobotoBoldTextView subclass in the layout, since the field has that type.
      RobotoBoldTextView txtVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoQuality == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the ImageButtons, would still compile but bind the wrong views. Only the root is cast
      // here, and it throws ClassCastException if the root is not a FrameLayout.
      return new ExoImaMediaControllerBinding((FrameLayout) rootView, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPosition, exoProgress, exoRew, fav, forwardLayout, fullscreenBtn,
          livePlayPause, mShareContainer, mediaRouteButton, pip, rewindLayout, share,
          txtVideoQuality);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
