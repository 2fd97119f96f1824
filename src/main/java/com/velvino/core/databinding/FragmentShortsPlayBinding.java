/*
 * Inflates fragment_shorts_play and finds its nine required child views by id, exposing them as
 * final fields next to the root RelativeLayout. bind does the lookups in a fixed order inside a
 * labelled block, and the first absent view breaks out of it. The id of that view is turned into
 * its resource name and passed to ErrorReporter3.report. Both inflate overloads end in bind, so
 * every creation path goes through the same checks.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.shorts.exoplayer.CustomPlayerView;

import unnamed.ErrorReporter3;

/**
 * Holds the views of fragment_shorts_play: the player, the top bar with back and share, the ad
 * label, the mute indicator and the title at the bottom.
 */
public final class FragmentShortsPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FrameLayout volumeLayout;

  /**
   * The constructor is public, so callers can also build a binding from views found elsewhere. It
   * does no lookups or checks of its own.
   */
  public FragmentShortsPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTitle,
      @NonNull ImageView back, @NonNull LinearLayout controlLayout, @NonNull ImageView mute,
      @NonNull CustomPlayerView playerView, @NonNull RelativeLayout rlToolbar,
      @NonNull ImageView share, @NonNull TextView txtTitle, @NonNull FrameLayout volumeLayout) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.back = back;
    this.controlLayout = controlLayout;
    this.mute = mute;
    this.playerView = playerView;
    this.rlToolbar = rlToolbar;
    this.share = share;
    this.txtTitle = txtTitle;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it. Attaching is done
    // by hand on the next lines, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shorts_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a break leaves the block, id still holds the id of
    // the first missing view, and that is the one reported below.
    missingId: {
      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.player_view;
      CustomPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      FrameLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentShortsPlayBinding((RelativeLayout) rootView, adTitle, back, controlLayout,
          mute, playerView, rlToolbar, share, txtTitle, volumeLayout);
    }
    // getResourceName turns the numeric id into its package:type/name text, for example the name
    // of mute when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
