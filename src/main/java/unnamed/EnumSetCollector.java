/*
 * Accumulates enum values into a lazily created EnumSet and turns the result into a Guava
 * ImmutableSet, with COLLECTOR wiring such accumulators into a stream Collector. The set stays
 * null until the first add, so an empty accumulator allocates nothing. merge reuses one of the two
 * accumulators rather than building a new one.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.stream.Collector;

public final class EnumSetCollector {
    public static final Collector COLLECTOR;
    private EnumSet collector;

    static {
        // Unused read of a Guava static field.
        int guavaState = com.google.common.collect.m.a;
        COLLECTOR = Collector.of(new CollectorSupplier(3), new ElementAdder(1), new CollectorCombiner(2), new CollectorFinisher(6), Collector.Characteristics.UNORDERED);
    }

    public final void add(Enum element) {
        AbstractCollection current = this.collector;
        if (current == null) {
            this.collector = EnumSet.of(element);
        } else {
            current.add(element);
        }
    }

    /**
     * When this side is empty the other accumulator is returned as is; otherwise the other's
     * elements are copied into this set and this is returned.
     */
    public final EnumSetCollector merge(EnumSetCollector other) {
        AbstractCollection current = this.collector;
        if (current == null) {
            return other;
        } else {
            EnumSet otherSet = other.collector;
            if (otherSet == null) {
                return this;
            }
            current.addAll(otherSet);
            return this;
        }
    }

    /**
     * The set is cleared to null after conversion, so calling this again yields an empty
     * ImmutableSet.
     */
    public final ImmutableSet<Enum> toImmutableSet() {
        EnumSet current = this.collector;
        if (current == null) {
            return ImmutableSet.of();
        } else {
            ImmutableSet<Enum> result = EnumSetConverter.toImmutableSet(current);
            this.collector = null;
            return result;
        }
    }
}
