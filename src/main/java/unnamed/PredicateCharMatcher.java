/*
 * Guava CharMatcher that matches a char exactly when the wrapped Predicate accepts it. A null
 * predicate fails at construction with NullPointerException.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public final class PredicateCharMatcher extends CharMatcher {
    private final Predicate<? super Character> predicate;

    public PredicateCharMatcher(Predicate<? super Character> predicate) {
        this.predicate = Preconditions.checkNotNull(predicate);
    }

    @Override
    public boolean matches(char c) {
        // c is autoboxed to Character on every call before the predicate sees it.
        return predicate.apply(c);
    }

    @Override
    public String toString() {
        String predicateString = String.valueOf(predicate);
        return "CharMatcher.forPredicate(" + predicateString + ")";
    }
}
