/*
 * Immutable holder that pairs an HLS playlist interstitial with its ad group index and the
 * playback position, in microseconds, at which playback resumes afterwards. The fields are private
 * and can be read back only through the static getters, which take the instance as an argument.
 */
package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

public final class AdInterstitialInfo {
    private final long resumeTimeUs;
    private final int adGroupIndex;
    private final HlsMediaPlaylist.Interstitial interstitial;

    public AdInterstitialInfo(long resumeTimeUs, int adGroupIndex, HlsMediaPlaylist.Interstitial interstitial) {
        this.resumeTimeUs = resumeTimeUs;
        this.adGroupIndex = adGroupIndex;
        this.interstitial = interstitial;
    }

    public static long getResumeTimeUs(AdInterstitialInfo self) {
        return self.resumeTimeUs;
    }

    public static HlsMediaPlaylist.Interstitial getInterstitial(AdInterstitialInfo self) {
        return self.interstitial;
    }

    public static int getAdGroupIndex(AdInterstitialInfo self) {
        return self.adGroupIndex;
    }
}
