/*
 * Guava predicate that accepts inputs equal to one fixed target; equals and hashCode are derived
 * from that target, so two instances built from equal targets compare equal and hash alike.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class EqualToPredicate
    implements Predicate, Serializable {

    /**
     * apply calls equals on this object, so matching follows the target's own equals rather than
     * the input's.
     */
    private final Object target;
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;

    public EqualToPredicate(Object target) {
        this.target = target;
    }

    public final boolean apply(Object input) {
        return target.equals(input);
    }

    /**
     * Only another EqualToPredicate can match; any other object, and null, gives false.
     */
    public final boolean equals(Object other) {
        if (other instanceof EqualToPredicate) {
            EqualToPredicate predicate = (EqualToPredicate) other;
            return target.equals(predicate.target);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return target.hashCode();
    }

    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("Predicates.equalTo("), target, ")");
    }
}
