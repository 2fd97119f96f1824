/*
 * Models the cut that sits just below one value in an ordered domain. As a lower bound it includes
 * that value and renders as "[v"; as an upper bound it excludes it and renders as "v)". The
 * bound-type methods let a caller flip the cut between closed and open forms by stepping to the
 * endpoint's predecessor in a DiscreteDomain.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

public final class BelowValueCut extends RangeCut {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;

    public BelowValueCut(Comparable comparable) {
        super(comparable);
    }

    @Override
    public final void appendAsLowerBound(StringBuilder sb) {
        sb.append('[');
        sb.append((Object) this.endpoint);
    }

    @Override
    public final void appendAsUpperBound(StringBuilder sb) {
        sb.append((Object) this.endpoint);
        sb.append(')');
    }

    @Override
    public final Comparable valueBelow(DiscreteDomain discreteDomain) {
        // The greatest value strictly below the cut is the endpoint's predecessor, so the cut
        // below 5 over integers gives 4.
        return discreteDomain.previous(this.endpoint);
    }

    @Override
    public final boolean liesBelow(Comparable comparable) {
        int rangeInit = Range.c;
        // The cut lies below every value equal to or greater than the endpoint, so the cut below 5
        // is below 5 and 6 but not below 4.
        return this.endpoint.compareTo(comparable) <= 0;
    }

    @Override
    public final int hashCode() {
        return this.endpoint.hashCode();
    }

    @Override
    public final Comparable valueAbove(DiscreteDomain discreteDomain) {
        // The least value above the cut is the endpoint itself, because the cut sits just before
        // it.
        return this.endpoint;
    }

    @Override
    public final BoundType lowerBoundType() {
        return BoundType.CLOSED;
    }

    @Override
    public final BoundType upperBoundType() {
        return BoundType.OPEN;
    }

    @Override
    public final RangeCut withLowerBoundType(BoundType boundType, DiscreteDomain discreteDomain) {
        BelowValueCut cut = this;
        switch (boundType) {
            case CLOSED:
                return cut;
            case OPEN: {
                // An open lower bound must sit just above the predecessor, so "below 5" becomes
                // "above 4"; with no predecessor, BelowAll is returned.
                Comparable previous = discreteDomain.previous(this.endpoint);
                if (previous == null) {
                    return BelowAll.instance();
                }
                return new AboveValue(previous);
            }
            default:
                cut = null;
                CompatApi.throwAssertion();
                return cut;
        }
    }

    @Override
    public final RangeCut withUpperBoundType(BoundType boundType, DiscreteDomain discreteDomain) {
        switch (boundType) {
            case CLOSED: {
                // A closed upper bound ends just above the predecessor, so "below 5" becomes
                // "above 4"; if the endpoint has no predecessor, AboveAll is returned.
                Comparable previous = discreteDomain.previous(this.endpoint);
                if (previous == null) {
                    return AboveAll.instance();
                }
                return new AboveValue(previous);
            }
            case OPEN:
                return this;
            default:
                CompatApi.throwAssertion();
                return null;
        }
    }

    @Override
    public final String toString() {
        // Renders the cut below 5 as a backslash, then 5, then a slash.
        return "\\" + this.endpoint + "/";
    }
}
