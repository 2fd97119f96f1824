/*
 * Picks one logging platform object when the class loads, and getPlatform serves that instance
 * from then on. It first tries the static zzaak.zza and tolerates that class being absent. If that
 * gives null, it builds each class named by zzaad.a() through its public no-argument constructor,
 * in order, and keeps the first one that succeeds. If every attempt fails, class initialization
 * fails with every tried name and its error.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaad;
import com.google.android.gms.internal.measurement.zzaak;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatformHolder {
    private static final zzaad platform;

    static {
        String[] loggingClasses = zzaad.a();
        zzaad candidate = null;
        try {
            candidate = zzaak.zza;
        } catch (NoClassDefFoundError unused) {
        }
        if (candidate == null) {
            StringBuilder traceOutput = new StringBuilder();
            for (String className : loggingClasses) {
                try {
                    candidate = (zzaad) Class.forName(className).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable th2) {
                    // Records each failed name with its error, so the final message shows every
                    // attempt and not only the last.
                    traceOutput.append('\n').append(className).append(": ");
                    if (th2 instanceof InvocationTargetException) {
                        // Unwraps reflective constructor failures so the message shows the
                        // constructor's own exception.
                        th2 = th2.getCause();
                    }
                    traceOutput.append(th2);
                }
            }
            if (candidate == null) {
                throw new IllegalStateException(traceOutput.insert(0, "No logging platforms found:").toString());
            }
        }
        platform = candidate;
    }

    public static zzaad getPlatform() {
        return platform;
    }
}
