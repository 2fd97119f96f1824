/*
 * Function that maps each MediaItem to a new PlaybackTracker built from the stored zzdk. The item
 * is only cast, and the result does not depend on it.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import com.google.ads.interactivemedia.v3.impl.zzdk;

import java.util.function.Function;

public final class MediaItemMapper implements Function {
    private final zzdk manager;

    public MediaItemMapper(zzdk manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        MediaItem it = (MediaItem)obj;

        return new PlaybackTracker(this.manager);
    }
}
