package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Log;
import androidx.media3.session.h;
import androidx.media3.session.y0;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzhs;
import com.google.android.gms.internal.measurement.zzid;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.common.util.concurrent.FutureCallback;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fields serve two roles. For the bitmap callback they hold the metadata arguments. For the
 * zzpg batch they hold a zzid, a list of timestamps, a list of bundles and the running size.
 */
public final class MediaBitmapCallback implements FutureCallback {

	public final Object owner;
	public Object metadata;
	public Serializable title;
	public Object artworkUri;
	public long timestamp;
	
    @Override
    public void onSuccess(Object bitmapRaw) {
        Bitmap bitmap = (Bitmap) bitmapRaw;
        y0 session = ((LegacyMetadataUpdater) this.owner).legacyStub;
        // Only the callback the session currently holds applies its result. Results from replaced
        // callbacks are dropped.
        if (this != y0.F(session)) {
            return;
        }
        y0.M(session).setMetadata(h.o(
            (MediaMetadata) this.metadata,
            (String) this.title,
            (Uri) this.artworkUri,
            this.timestamp,
            bitmap));
        y0.I(session).s0();
    }

    @Override
    public void onFailure(Throwable throwable) {
        LegacyMetadataUpdater updater = (LegacyMetadataUpdater) this.owner;
        y0 session = updater.legacyStub;
        if (this != y0.F(session)) {
            return;
        }
        Log.w("MediaSessionLegacyStub", "Failed to load bitmap: " + throwable.getMessage());
    }
    
    /**
     * durationMs is stored in the timestamp field and passed on as the fifth argument to h.o.
     */
    public MediaBitmapCallback(final LegacyMetadataUpdater owner, final MediaMetadata metadata,
    			final String title, final Uri artworkUri, final long durationMs) {
      this.owner = owner;
      this.metadata = metadata;
      this.title = title;
      this.artworkUri = artworkUri;
      this.timestamp = durationMs;
    }
    
    
    public MediaBitmapCallback(final zzpg zzpg) {
      this.owner = zzpg;
    }

    /**
     * Adds a bundle to the current batch if it falls in the same hour as the batch and the
     * size limits still allow it.
     *
     * @param timestamp The timestamp recorded alongside the bundle.
     * @param sample    The bundle to add.
     * @return true if the bundle was added and the batch can take more bundles.
     */
    public boolean addSampleIfNeeded(long timestamp, zzhs sample) {
        // A null sample throws before either list is created.
        Preconditions.checkNotNull(sample);
        if (this.artworkUri == null) {
            this.artworkUri = new ArrayList<zzhs>();
        }
        if (this.title == null) {
            this.title = new ArrayList<Long>();
        }
        // Dividing milliseconds by 1000, 60 and 60 gives an hour index, so bundles at 3,599,999 ms
        // and 3,600,000 ms fall in hours 0 and 1 and are not batched together.
        if (this.artworkUri != null && !((ArrayList) this.artworkUri).isEmpty()
                && ((zzhs) ((ArrayList) this.artworkUri).get(0)).zzf() / 1000 / 60 / 60 != sample.zzf() / 1000 / 60 / 60) {
            return false;
        }
        long newEventsSize = this.timestamp + sample.zzcq();
        zzpg owner = (zzpg) this.owner;
        // With the flag on, an empty batch always accepts its first bundle even if that bundle
        // alone reaches the size limit.
        if (owner.zzd().zzp(null, zzfy.zzaY)) {
            // stop once the total size limit would be reached
            if (!((ArrayList) this.artworkUri).isEmpty() && newEventsSize >= owner.zzd().zzG()) {
                return false;
            }
        } else {
            // stop once the total size limit would be reached
            if (newEventsSize >= owner.zzd().zzG()) {
                return false;
            }
        }
        // State changes only after every check passes, so a rejected bundle leaves the batch as it
        // was.
        this.timestamp = newEventsSize;
        ((ArrayList) this.artworkUri).add(sample);
        ((ArrayList) this.title).add(timestamp);
        zzid batchMetadata = (zzid) this.metadata;
        String configKey = batchMetadata != null ? batchMetadata.zzA() : null;
        int maxBatchSize = owner.zzd().zzm(configKey, zzfy.zzj);
        // Clamped to at least 1. With a configured value of 0, one bundle is still accepted and
        // the call returns false.
        maxBatchSize = Math.max(1, maxBatchSize);
        // true while the bundle count limit is not reached
        return ((ArrayList) this.artworkUri).size() < maxBatchSize;
    }
    
}
