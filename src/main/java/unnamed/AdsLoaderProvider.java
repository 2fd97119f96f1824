/*
 * Supplies a media3 AdsLoader by dispatching on an integer type code to one of several player
 * classes, each of which provides the loader. One provider class serves all of these players. The
 * constructor stores the player object and its code. getAdsLoader casts the stored object to the
 * class the code selects and asks it for a loader for the given ads configuration.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ads.AdsLoader;

import com.velvino.core.nativedetail.player.CustomVideoPlayer;
import com.velvino.core.shorts.exoplayer.ExoPlayerManager;
import com.velvino.core.ui.player.CommonPlayerController;
import com.velvino.core.video.videoplayerutil.DaiVideoPlayer;
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer;
import com.velvino.core.video.videoplayerutil.InlineImaPlayer;
import com.velvino.core.video.videoplayerutil.VideoFragment;

public final class AdsLoaderProvider implements AdsLoader.Provider {
    /**
     * Selects the player class: 0 common controller, 1 custom player, 2 DAI player, 3 ExoPlayer
     * manager, 4 infinite inline player, 5 inline IMA player, and any other value the video
     * fragment.
     */
    public final int type;
    public final Object target;

    public AdsLoaderProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.media3.exoplayer.source.ads.AdsLoader.Provider
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adTagUri) {
        int i = this.type;
        Object obj = this.target;
        // The target must be an instance of the class the code picks, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return CommonPlayerController.adsLoaderFor((CommonPlayerController) obj, adTagUri);
            case 1:
                return CustomVideoPlayer.getAdsLoader((CustomVideoPlayer) obj, adTagUri);
            case 2:
                DaiVideoPlayer daiVideoPlayer = (DaiVideoPlayer) obj;
                DaiVideoPlayer.Companion companion = DaiVideoPlayer.Companion;
                // A null configuration throws NullPointerException here, although the
                // configuration is not passed on to the DAI player.
                adTagUri.getClass();
                return daiVideoPlayer.getAdsLoader();
            case 3:
                return ExoPlayerManager.getAdsLoader((ExoPlayerManager) obj, adTagUri);
            case 4:
                return InfiniteInlineVideoPlayer.getAdsLoader((InfiniteInlineVideoPlayer) obj, adTagUri);
            case 5:
                return InlineImaPlayer.getAdsLoader((InlineImaPlayer) obj, adTagUri);
            default:
                return VideoFragment.getAdsLoader((VideoFragment) obj, adTagUri);
        }
    }
}
