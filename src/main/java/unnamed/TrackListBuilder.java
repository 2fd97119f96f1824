/*
 * Builds a list with one TrackInfo per track of a track group, each carrying that track's index
 * and support value plus the config, MIME type and language fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaam;
import com.google.android.gms.internal.ads.zzaap;
import com.google.android.gms.internal.ads.zzaay;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzgwj;
import com.google.android.gms.internal.ads.zzgwm;

import java.util.List;

public final class TrackListBuilder implements zzaap {
    public TrackListBuilder(zzaam extractorConfig, String expectedMimeType, String language) {
            this.config = extractorConfig;
            this.mimeType = expectedMimeType;
            this.language = language;
        }

        @Override
        public final List zza(int mediaCodecIndex, zzbg trackGroup, int[] formatSupport) {
            int track = zzaay.zzb;
            int listInit = zzgwm.zzd;
            // The list builder is created fresh on every call, so tracks from earlier calls never
            // carry over.
            final zzgwj trackList = new zzgwj();
            // Loops trackGroup.zza times, so formatSupport needs at least that many entries or the
            // read throws ArrayIndexOutOfBoundsException; a count of 0 adds no tracks.
            for (int i = 0; i < trackGroup.zza; i++) {
                trackList.zzf(
                        new TrackInfo(
                                mediaCodecIndex,
                                trackGroup,
                                i,
                                config,
                                formatSupport[i],
                                mimeType,
                                language));
            }
            return trackList.zzi();
        }

        private final zzaam config;
        private final String mimeType;
        private final String language;
    }
