/*
 * Declares a time source with a base time, flags and a time conversion, on top of zzahb.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahb;

public interface ClockSource extends zzahb {
    long convertTime(long j);

    long getBaseTime();

    int getFlags();
}
