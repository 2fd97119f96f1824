/*
 * Groups a zzxm config, a loader and a config source in final fields that the constructor sets
 * once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxl;
import com.google.android.gms.internal.ads.zzxm;

public final class AdsFormatConfig {
    public final zzxm config;
    public final zzxl loader;
    public final AdsConfigSource factory;

    public AdsFormatConfig(zzxm config, AdsLoaderFactory loader, AdsConfigSource adsConfigSource) {
        this.config = config;
        // The AdsLoaderFactory argument is stored under its zzxl type.
        this.loader = loader;
        this.factory = adsConfigSource;
    }
}
