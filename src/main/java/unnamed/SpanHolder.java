/*
 * Mutable holder pairing a text with its start, end and URLSpan.
 */
package unnamed;

import android.text.style.URLSpan;

public final class SpanHolder {

    public String text;
    public int start;
    public int end;
    public URLSpan urlSpan;

}
