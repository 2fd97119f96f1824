/*
 * Picks the logging platform once, during class initialization, and getPlatform serves it from
 * then on. It first reads zzjr.zza. If that class is missing or the field yields null, it builds
 * each listed class name in turn through its no-argument constructor and keeps the first one that
 * succeeds.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzjm;
import com.google.android.gms.internal.cast.zzjr;

import java.lang.reflect.InvocationTargetException;

public abstract class PlatformLoader {
    private static final zzjm platform;

    static {
        String[] platformClassNames = zzjm.a();
        zzjm loaded = null;
        try {
            loaded = zzjr.zza;
        } catch (NoClassDefFoundError e) {
            // default platform not available
        }
        // Fall back to instantiating the listed platform classes reflectively
        if (loaded == null) {
            StringBuilder builder = new StringBuilder();
            int length = platformClassNames.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // If every candidate fails, or the list is empty, initialization throws
                    // IllegalStateException whose message has one line per failed name with its
                    // cause; this surfaces as ExceptionInInitializerError when the class is first
                    // used.
                    throw new IllegalStateException(builder.insert(0, "No logging platforms found:").toString());
                }
                String className = platformClassNames[i];
                try {
                    loaded = (zzjm) Class.forName(className).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable e) {
                    Throwable cause = e;
                    builder.append('\n');
                    builder.append(className);
                    builder.append(": ");
                    // A constructor that throws arrives wrapped in InvocationTargetException, so
                    // its cause is recorded instead.
                    if (cause instanceof InvocationTargetException) {
                        cause = cause.getCause();
                    }
                    builder.append(cause);
                    i++;
                }
            }
        }
        platform = loaded;
    }

    public static zzjm getPlatform() {
        return platform;
    }
}
