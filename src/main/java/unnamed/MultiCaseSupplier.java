package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import com.velvino.core.NdtvApplication;
import com.velvino.core.shorts.exoplayer.ExoPlayerManager;

import kotlin.jvm.functions.Function0;

/**
 * mode decides what value means: 0 a media URI.
 */
public final class MultiCaseSupplier implements Function0 {
    public final String value;
    public final int mode;

    public MultiCaseSupplier(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        switch (mode) {
            case 0:
                ExoPlayerManager.Companion companion = ExoPlayerManager.Companion;
                MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(value)).build();
                // The downloader uses the app-wide cache data source factory, so downloaded data
                // lands in that shared cache.
                return new ProgressiveDownloader(mediaItem, NdtvApplication.getCacheDataSourceFactory());
        }
        // A mode without a case gives nothing. (The library modes that shared this class come from
        // their own libraries.)
        return null;
    }
}
