/*
 * Mutable depth, offset, tag and value fields around a required zzadf sink, plus a static
 * integer-pair formatter.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;

public final class MessageState {
    public int depth;
    public long offset;
    public int tag;
    public Object value;
    public final zzadf sink;

    public MessageState(zzadf sink) {
        // getClass throws a NullPointerException for a null sink before it is stored.
        sink.getClass();
        this.sink = sink;
    }

    /**
     * Builds prefix + first + separator + second, so (7, 2, 5, "a", "/") gives "a2/7"; the
     * capacity is only a size hint from both digit counts plus extraLength.
     */
    public static String formatMessage(int second, int first, byte extraLength, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(String.valueOf(first).length() + extraLength + String.valueOf(second).length());
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }
}
