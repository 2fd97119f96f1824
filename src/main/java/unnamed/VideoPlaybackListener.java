/*
 * Player listener for an inline news video. While playback runs it shows the player and hides the
 * placeholder image; each time playback ends it raises the item's repeat count, writes the item
 * back into the list and restarts from position 0 while the count is below 3. On a player error it
 * shows the image loaded from imageUrl instead and detaches itself. The player must be the one
 * this listener is registered on, because the listener adds itself to and removes itself from it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

import java.util.List;

public final class VideoPlaybackListener implements Player.Listener {
    /**
     * Must be non-null for onPlaybackStateChanged, which sets its visibility without a check;
     * onPlayerError tolerates null.
     */
    public final ImageButton thumbnailButton;
    /**
     * When true, the ended item replaces entry 0 of the sublist at index instead of the list entry
     * itself.
     */
    public final boolean looping;
    public final ExoPlayer player;
    public final PlayerView playerView;
    public final NewsItems newsItem;
    public final List newsItems;
    /**
     * The write-back happens only when index lies within newsItems; negative or too-large values
     * skip it.
     */
    public final int index;
    public final ImageView imageView;
    public final String imageUrl;

    public VideoPlaybackListener(PlayerView playerView, ImageButton thumbnailButton, NewsItems newsItem, List newsItems, int index, boolean looping, ExoPlayer player, ImageView imageView, String imageUrl) {
        this.playerView = playerView;
        this.thumbnailButton = thumbnailButton;
        this.newsItem = newsItem;
        this.newsItems = newsItems;
        this.index = index;
        this.looping = looping;
        this.player = player;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    /**
     * Every state other than Player.STATE_ENDED only reveals the player and keeps this listener
     * attached.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        View view = this.thumbnailButton;
        PlayerView playerView = this.playerView;
        ExoPlayer exoPlayer = this.player;
        if (playbackState != Player.STATE_ENDED) {
            ImageView imageView = this.imageView;
            // Once ready, hide the placeholder image and give the player an opaque black
            // background.
            if (playbackState == Player.STATE_READY) {
                imageView.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                playerView.setBackgroundColor(Color.BLACK);
                view.setVisibility(View.VISIBLE);
                exoPlayer.addListener(this);
                return;
            }
            // Other non-ended states show the player and hide the image but leave its background
            // unchanged.
            playerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            exoPlayer.addListener(this);
            return;
        }
        playerView.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        NewsItems newsItems = this.newsItem;
        // The count lives on the NewsItems object, so it carries over to any listener sharing that
        // item; starting from 0, the first end makes it 1.
        newsItems.videoRepeatCount++;
        GeneralUtils.logDebugWithBuilder(new StringBuilder("repeatCount ").append(newsItems.videoRepeatCount).append(" title "), newsItems.title, "playbackState");
        List items = this.newsItems;
        if (items != null) {
            int position = this.index;
            // Bounds check: for example index 5 in a list of 5 items skips the write-back.
            if (position > -1 && position < items.size()) {
                if (this.looping) {
                    List<NewsItems> sublist = ((NewsItems) items.get(position)).sublist;
                    // Only an existing first entry is replaced; a null or empty sublist is left
                    // alone.
                    if (sublist != null && !sublist.isEmpty()) {
                        ((NewsItems) items.get(position)).sublist.set(0, newsItems);
                    }
                } else {
                    items.set(position, newsItems);
                }
            }
        }
        int repeatCount = newsItems.videoRepeatCount;
        // With a count starting at 0, ends 1 and 2 restart playback, and at 3 the player pauses at
        // the start and this listener detaches, so later ends are not counted by it.
        if (repeatCount < 3) {
            view.setVisibility(View.VISIBLE);
            exoPlayer.seekTo(0L);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.play();
            return;
        }
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.pause();
        exoPlayer.seekTo(0L);
        exoPlayer.removeListener(this);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        LogUtils.LOGE("PlaybackException", playbackException.getLocalizedMessage());
        PlayerView playerView = this.playerView;
        // The player is hidden and the image shown before the Glide load begins.
        playerView.setVisibility(View.GONE);
        ImageView imageView = this.imageView;
        imageView.setVisibility(View.VISIBLE);
        UiUtil.downloadImageGlide(NdtvApplication.getApplication(), playerView, imageView, this.imageUrl);
        ImageButton imageButton = this.thumbnailButton;
        if (imageButton != null) {
            imageButton.setVisibility(View.GONE);
        }
        // Detaching keeps later state callbacks from showing the player again over the fallback
        // image.
        this.player.removeListener(this);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
