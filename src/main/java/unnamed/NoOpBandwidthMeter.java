/*
 * Implements BandwidthMeter with nothing behind it: the bitrate estimate is always 0, there is no
 * transfer listener, and listener registration is ignored.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class NoOpBandwidthMeter implements BandwidthMeter {
    @Override
    public final long getBitrateEstimate() {
        return 0;
    }

    @Override
    public final TransferListener getTransferListener() {
        // Returning null means no transfer events are reported for data sources.
        return null;
    }

    @Override
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {
    }

    @Override
    public final void removeEventListener(BandwidthMeter.EventListener eventListener) {
    }
}
