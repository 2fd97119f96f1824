/*
 * Cancels a download once enough bytes have arrived, with type choosing the target and the limit.
 * Type 0 treats target as an ExoPlayerManager and cancels its downloader at 10485760 bytes. Any
 * other type treats it as a ProgressiveDownloader and cancels it at 5242880 bytes, half that
 * limit.
 */
package unnamed;

import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import com.velvino.core.shorts.exoplayer.ExoPlayerManager;

public final class DownloadProgressListener implements Downloader.ProgressListener {

    public final int type;
    public final Object target;

    public DownloadProgressListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {

        switch (this.type) {

            case 0:
                ExoPlayerManager exoPlayerManager = (ExoPlayerManager) target;
                if (bytesDownloaded >= 10485760) {
                    exoPlayerManager.getDownloader().cancel();
                    return;
                }
                return;

            default:
                // The cast runs before the check, so a target of the wrong type throws
                // ClassCastException on the first progress report.
                ProgressiveDownloader progressiveDownloader = (ProgressiveDownloader) target;
                if (bytesDownloaded >= 5242880) {
                    progressiveDownloader.cancel();
                    return;
                }
                return;
        }

    }
}
