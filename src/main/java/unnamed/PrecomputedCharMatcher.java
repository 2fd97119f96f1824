/*
 * Forwarding matcher that returns itself from precomputed, so asking it to precompute again
 * creates no new matcher.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public class PrecomputedCharMatcher extends ForwardingCharMatcher {
    public PrecomputedCharMatcher(CharMatcher charMatcher) {
        super(charMatcher);
    }

    @Override // com.google.common.base.CharMatcher
    public final CharMatcher precomputed() {
        return this;
    }
}
