/*
 * Callable whose work depends on kind: 0 writes streaming content to an output stream and returns
 * TRUE, 1 to 3 read a boolean, int or long preference, and any other value reads a string
 * preference. The four fields hold different types per kind, so callers must pass matching types
 * or call() fails with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.api.client.util.StreamingContent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class PrefsCallable implements Callable {
    public final Object source;
    public final Object key;
    public final int kind;
    public final Object defaultValue;

    public PrefsCallable(Object source, Object key, int kind, Object defaultValue) {
        this.kind = kind;
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object defaultValue = this.defaultValue;
        Object key = this.key;
        Object source = this.source;
        switch (kind) {
            // For kind 0, defaultValue is the content and key the OutputStream; the cast throws if
            // source is not that type, and getClass() throws NullPointerException if it is null.
            case 0:
                ((DelegatingCallbacks) ((ContentWriter) source)).getClass();
                ((StreamingContent) defaultValue).writeTo((OutputStream) key);
                return Boolean.TRUE;
            case 1:
                return ((SharedPreferences) source).getBoolean((String) key, ((Boolean) defaultValue).booleanValue());
            case 2:
                // Example: kind 2 with key "count" and default 0 returns the stored int, or 0 when
                // absent, boxed as Integer.
                return Integer.valueOf(((SharedPreferences) source).getInt((String) key, ((Integer) defaultValue).intValue()));
            case 3:
                return Long.valueOf(((SharedPreferences) source).getLong((String) key, ((Long) defaultValue).longValue()));
            default:
                return ((SharedPreferences) source).getString((String) key, (String) defaultValue);
        }
    }
}
