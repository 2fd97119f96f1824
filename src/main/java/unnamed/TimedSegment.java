/*
 * A subclass of zzafk that adds nothing. Its constructor passes the header, the body, six long
 * values and the failure count to the superclass in the same order.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafh;
import com.google.android.gms.internal.ads.zzafj;
import com.google.android.gms.internal.ads.zzafk;

public final class TimedSegment extends zzafk {
	public TimedSegment(zzafh header, zzafj body,
				 long start, long duration,
				 long blockOffset, long blockSize,
				 long requestStart, long requestSize,
				 int failures) {
		super(header, body, start, duration, blockOffset, blockSize, requestStart, requestSize, failures);
	}
}
