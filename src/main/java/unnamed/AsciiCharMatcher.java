/*
 * Character matcher that accepts only chars with code 0 to 127, shared as one instance.
 */
package unnamed;

public final class AsciiCharMatcher extends NamedCharMatcher {
    public static final AsciiCharMatcher ASCII = new AsciiCharMatcher("CharMatcher.ascii()");

    @Override
    public final boolean matches(char c) {
        return c <= 127;
    }

    public AsciiCharMatcher(String str) {
        super(str);
    }
}
