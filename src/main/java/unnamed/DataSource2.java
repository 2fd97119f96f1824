/*
 * Declares a source that supports read by a zzafz spec (which may throw IOException), getFormat
 * and seek.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafz;
import com.google.android.gms.internal.ads.zzahb;

import java.io.IOException;

public interface DataSource2 {
    long read(zzafz dataSpec) throws IOException;
    zzahb getFormat();
    void seek(long l);
}
