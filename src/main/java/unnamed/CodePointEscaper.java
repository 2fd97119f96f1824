package unnamed;

public abstract class CodePointEscaper {

    private static final String METACHARACTERS = "\\.+*?()|[]{}^$";
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    // Builds a bit set of flags describing the code points on both sides of a position.
    public static int compareCodePoints(int start, int end) {
        int result;
        if (start < 0) {
            result = 0x1 | 0x4;
        } else {
            result = 0;
        }

        if (start == '\n') {
            result |= 0x1;
        }

        if (end < 0) {
            result |= 0x2 | 0x8;
        }

        if (end == '\n') {
            result |= 0x2;
        }

        if (isWordChar(start) != isWordChar(end)) {
            result |= 0x10;
        } else {
            result |= 0x20;
        }

        return result;
    }

    public static void appendEscaped(int c, StringBuilder sb) {
        if (c <= 255) {
            if (c >= 32 && c < 127 || c >= 161 && c != 173) {
                if (METACHARACTERS.indexOf((char) c) >= 0) {
                    sb.append('\\');
                }
                sb.appendCodePoint(c);
                return;
            }
        } else if (UnicodeRanges.isInCategory(c, UnicodeCategoryTables.CATEGORY_I) || UnicodeRanges.isInCategory(c, UnicodeCategoryTables.CATEGORY_J) || UnicodeRanges.isInCategory(c, UnicodeCategoryTables.CATEGORY_K) || UnicodeRanges.isInCategory(c, UnicodeCategoryTables.CATEGORY_E) || UnicodeRanges.isInCategory(c, UnicodeCategoryTables.CATEGORY_F)) {
            if (METACHARACTERS.indexOf((char) c) >= 0) {
                sb.append('\\');
            }
            sb.appendCodePoint(c);
            return;
        }
        switch (c) {
            case '\\':
                sb.append("\\\\");
                return;
            case '\t':
                sb.append("\\t");
                return;
            case '\n':
                sb.append("\\n");
                return;
            case '\u000C':
                sb.append("\\f");
                return;
            case '\r':
                sb.append("\\r");
                return;
            case '\"':
                sb.append("\\\"");
                return;
            case '\b':
                sb.append("\\b");
                return;
            default:
                String hs = Integer.toHexString(c);
                if (c < 256) {
                    sb.append("\\x");
                    if (hs.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hs);
                } else {
                    sb.append("\\x{").append(hs).append('}');
                }
        }

    }

    public static boolean isWordChar(int ch) {
        return ('A' <= ch && ch <= 'Z') ||
                ('a' <= ch && ch <= 'z') ||
                ('0' <= ch && ch <= '9') ||
                ch == '_';
    }

    public static boolean isAlphanumeric(int ch) {
        return ('0' <= ch && ch <= '9') ||
                ('A' <= ch && ch <= 'Z') ||
                ('a' <= ch && ch <= 'z');
    }


    public static int hexDigitValue(int ch) {
        if ('0' <= ch && ch <= '9')
            return ch - '0';
        if ('a' <= ch && ch <= 'f')
            return ch - 'a' + 10;
        if ('A' <= ch && ch <= 'F')
            return ch - 'A' + 10;
        return -1;
    }
}
