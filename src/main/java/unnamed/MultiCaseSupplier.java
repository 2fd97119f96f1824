package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.navigation.NavDeepLink;

import com.velvino.core.NdtvApplication;
import com.velvino.core.shorts.exoplayer.ExoPlayerManager;

import kotlin.jvm.functions.Function0;

/**
 * mode decides what value means: 0 a media URI, 1 a deep-link pattern, 2 a method name, and
 * anything else a class name.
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
        int i = mode;
        String value = this.value;
        switch (i) {
            case 0:
                ExoPlayerManager.Companion companion = ExoPlayerManager.Companion;
                MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(value)).build();
                // The downloader uses the app-wide cache data source factory, so downloaded data
                // lands in that shared cache.
                return new ProgressiveDownloader(mediaItem, NdtvApplication.getCacheDataSourceFactory());
            case 1:
                return new NavDeepLink.Builder().setUriPattern(value).build();
            case 2:
                // Case 2 and the default case only build log text and look nothing up.
                return CommonHelpers2.concat("Core_ReflectionUtils invocationHelper() : Method not found. Method: ", value);
            default:
                return CommonHelpers2.concat("Core_ReflectionUtils invocationHelper() : Class not found. Class name: ", value);
        }
    }
}
