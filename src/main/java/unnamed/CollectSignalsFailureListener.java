/*
 * Task failure callback that hands any exception from a signal-collection task to the reporter's d
 * method, tagged with the COLLECT_SIGNALS instrumentation method.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.internal.zzgc;
import com.google.android.gms.tasks.OnFailureListener;

public final class CollectSignalsFailureListener implements OnFailureListener {
    private final zzgc reporter;

    public CollectSignalsFailureListener(zzgc reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onFailure(Exception e) {
        reporter.d(InstrumentationData.Method.COLLECT_SIGNALS, e);
    }
}
