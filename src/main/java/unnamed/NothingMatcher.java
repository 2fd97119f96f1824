package unnamed;

public final class NothingMatcher extends CharMatcherBase {
    public static final NothingMatcher INSTANCE = new NothingMatcher();

    /**
     * Never returns: every call throws NullPointerException, whatever the character.
     */
    @Override
    public final boolean matches(char c) {
        throw null;
    }
}
