package com.velvino.core.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A featured widget's row in the listing: its logo click goes to the fragment's
 * BaseFragment.OnFeaturedWidgetClickListener, and its inline video stops when the list stops
 * playback.
 */
public class FeaturedHolder extends RecyclerView.ViewHolder {
    public final PlayerView playerView;

    public FeaturedHolder(@NonNull View itemView, PlayerView playerView) {
        super(itemView);
        this.playerView = playerView;
    }

    /** Nothing changes without a player. */
    public void pauseVideo() {
        Player player = playerView != null ? playerView.getPlayer() : null;
        if (player == null) return;
        player.setPlayWhenReady(false);
        player.pause();
    }
}
