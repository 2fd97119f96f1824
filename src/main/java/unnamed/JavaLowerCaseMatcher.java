/*
 * Guava CharMatcher singleton that matches characters for which Character.isLowerCase is true. Its
 * toString gives the factory-call spelling.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaLowerCaseMatcher extends CharMatcher {
    public static final JavaLowerCaseMatcher INSTANCE = new JavaLowerCaseMatcher();

    @Override
    public final boolean matches(char c) {
        return Character.isLowerCase(c);
    }

    public final String toString() {
        return "CharMatcher.javaLowerCase()";
    }
}
