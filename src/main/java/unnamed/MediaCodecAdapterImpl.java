/*
 * Adapts a MediaCodec to BufferEnqueuer, forwarding buffer queueing and parameter bundles straight
 * to the codec; flush, shutdown, start and waitUntilIdle do nothing.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzis;

public final class MediaCodecAdapterImpl implements BufferEnqueuer {
    private final MediaCodec codec;

    public MediaCodecAdapterImpl(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
    }

    @Override
    public final void queueSecureInputBuffer(int index, zzis cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.zzb();
        // The buffer offset is always 0; the CryptoInfo comes from cryptoData.zzb().
        this.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        // The interface gives flags before the timestamp while MediaCodec expects offset, size,
        // timestamp, flags, so arguments are reordered with offset 0.
        this.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void waitUntilIdle() {
    }
}
