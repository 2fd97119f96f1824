package unnamed;

public final class NothingMatcher extends CharMatcherBase {
    public static final NothingMatcher INSTANCE = new NothingMatcher();

    /**
     * Always returns false, whatever the character.
     */
    @Override
    public final boolean matches(char c) {
        return false;
    }
}
