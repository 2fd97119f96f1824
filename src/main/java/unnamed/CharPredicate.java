package unnamed;

/**
 * Tests one char and returns true when it matches.
 */
public interface CharPredicate {
    boolean matches(char c);
}
