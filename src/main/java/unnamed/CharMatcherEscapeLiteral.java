package unnamed;

public final class CharMatcherEscapeLiteral extends CharMatcherBase {
    @Override
    public final String toString() {
        char[] chars = {'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
        int value = 44;
        int i;
        // Writes the four hex digits of the character code into the \\u escape.
        for(i = 0; i < 4; ++i) {
            chars[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value >>= 4;
        }

        return DrawContextRestorer.concatThree("CharMatcher.is('", String.copyValueOf(chars), "')");
    }
}
