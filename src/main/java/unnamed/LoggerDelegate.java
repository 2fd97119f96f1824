/*
 * Process-wide logging backend that forwards each call to another backend held in an
 * AtomicReference, starting with the one zzaat.zze() returns.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaat;
import com.google.android.gms.internal.measurement.zzabe;
import com.google.android.gms.internal.measurement.zzzj;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class LoggerDelegate extends zzaat {
    /**
     * Built at class load, wrapping the backend from zzaat.zze() as its initial delegate.
     */
    private static final LoggerDelegate instance = new LoggerDelegate(zzaat.zze());
    /**
     * Read afresh on every call, so each call uses whichever backend it holds at that moment.
     */
    private final AtomicReference delegate;

    public LoggerDelegate(zzaat initial) {
        this.delegate = new AtomicReference<>(initial);
    }

    public static final LoggerDelegate getInstance() {
        return instance;
    }

    /**
     * The delegate is still called, but its answer is discarded: this always returns false.
     */
    @Override
    public final boolean zzb(String logger, Level level, boolean z) {
        ((zzaat) delegate.get()).zzb(logger, level, z);

        return false;
    }

    @Override
    public final zzabe zzc() {
        return ((zzaat) delegate.get()).zzc();
    }

    @Override
    public final zzzj zzd() {
        return ((zzaat) delegate.get()).zzd();
    }
}
