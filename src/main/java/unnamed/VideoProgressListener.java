/*
 * Single-method callback that receives each VideoProgressUpdate from the interactive media ads
 * API.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public interface VideoProgressListener {
    void onVideoProgress(VideoProgressUpdate videoProgressUpdate);
}
