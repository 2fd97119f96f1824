/*
 * Captures a log level, cause, message and format arguments so the log call can run later as a
 * Runnable. When run, it builds a call on the static PhenotypeLogging logger at the captured
 * level, attaches the cause and fixed call-site strings, then logs the message with its arguments.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxp;

import java.util.logging.Level;

public final class PhloggerLogTask implements Runnable {
    private final Level level;
    private final Throwable throwable;
    private final String message;
    private final Object[] args;

    public PhloggerLogTask(Level level, Throwable cause, String message, Object[] args) {
        this.level = level;
        this.throwable = cause;
        this.message = message;
        this.args = args;
    }

    @Override
    public final void run() {
        zzxp logger = (zzxp) ((zzxp) PhenotypeLogging.logger.zze(level).zzo(throwable)).zzn(
                "com/google/android/libraries/phenotype/client/Phlogger",
                "logInternal",
                44,
                "Phlogger.java");
        logger.zzp(message, args);
    }
}
