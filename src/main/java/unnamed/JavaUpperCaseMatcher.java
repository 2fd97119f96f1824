/*
 * A Guava CharMatcher singleton that matches each char for which Character.isUpperCase is true. It
 * tests single chars, not code points, and its toString returns a fixed description.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaUpperCaseMatcher extends CharMatcher {
    public static final JavaUpperCaseMatcher INSTANCE = new JavaUpperCaseMatcher();

    @Override // com.google.common.base.CharMatcher
    public boolean matches(char c) {
        return Character.isUpperCase(c);
    }

    public String toString() {
        return "CharMatcher.javaUpperCase()";
    }
}
