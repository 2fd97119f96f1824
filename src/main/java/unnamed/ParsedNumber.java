/*
 * Holds a number parsed from a run of decimal digits, together with the index just past those
 * digits. parse returns one when at least one digit is read, so callers can continue scanning from
 * getPos.
 */
package unnamed;

public final class ParsedNumber {
    private int pos;
    private long value;

    public ParsedNumber(long value, int pos) {
        this.value = value;
        this.pos = pos;
    }

    // Parses leading decimal digits of text[start, end); null if none or above Integer.MAX_VALUE.
    public static ParsedNumber parse(int start, int end, String text) {
        if (start < end) {
            long value = 0L;

            int index;
            char ch;
            for(index = start; index < end; ++index) {
                ch = text.charAt(index);
                if (ch < '0') {
                    break;
                }

                if (ch > '9') {
                    break;
                }

                // Example: parse(0, 3, "12a") gives value 12 and pos 2, because 'a' ends the loop.
                value = value * 10L + (long)(ch - 48);
                // The check runs after each digit, so an overflow is caught while value still fits
                // in a long.
                if (value > Integer.MAX_VALUE) {
                    return null;
                }
            }

            ParsedNumber result;
            if (index == start) {
                result = null;
            } else {
                result = new ParsedNumber(value, index);
            }

            return result;
        } else {
            return null;
        }
    }

    public final int getPos() {
        return this.pos;
    }

    public final int getValue() {
        // The cast is lossless because parse never keeps a value above Integer.MAX_VALUE.
        return (int)this.value;
    }
}
