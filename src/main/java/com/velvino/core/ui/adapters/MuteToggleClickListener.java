/*
 * A click handler that toggles the mute flag stored on a TextTrendingHolder and applies it to the
 * given PlayerView through the holder's setMuteUnmute.
 */
package com.velvino.core.ui.adapters;

import android.view.View;

import androidx.media3.ui.PlayerView;

public final class MuteToggleClickListener implements View.OnClickListener {
  public final TrendingWidgetAdapter.TextTrendingHolder holder;
  public final PlayerView playerView;

  public MuteToggleClickListener(TrendingWidgetAdapter.TextTrendingHolder holder, PlayerView playerView) {
    super();
    this.holder = holder;
    this.playerView = playerView;
  }

  @Override
  public final void onClick(View it) {

    // The flag is flipped first, so setMuteUnmute receives the new state along with the unmute
    // button.
    holder.isMute = !holder.isMute;
    holder.setMuteUnmute(holder.btnUnmute, this.playerView, holder.isMute);
  }
}
