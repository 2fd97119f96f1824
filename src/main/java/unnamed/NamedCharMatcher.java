/*
 * CharMatcher wrapper that passes the matcher to PrecomputedCharMatcher and returns the given name
 * from toString.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class NamedCharMatcher extends PrecomputedCharMatcher {
    public final String name;

    public NamedCharMatcher(CharMatcher matcher, String name) {
        super(matcher);
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
