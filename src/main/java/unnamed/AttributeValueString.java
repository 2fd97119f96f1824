/*
 * Immutable OpenCensus attribute value that wraps a non-null string. Equality and hashing depend
 * only on that string, and both match overloads apply only their first function to it.
 */
package unnamed;

import io.opencensus.common.Function;
import io.opencensus.trace.AttributeValue;

public final class AttributeValueString extends AttributeValue {
    private final String stringValue;

    public AttributeValueString(String stringValue) {
        // A null is rejected here, so equals and hashCode can dereference stringValue without
        // checks. The throw null after the helper call means the constructor can never finish with
        // a null.
        if (stringValue == null) {
            ErrorReporter3.throwNull("Null stringValue");
            throw null;
        } else {
            this.stringValue = stringValue;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AttributeValueString) {
            AttributeValueString other = (AttributeValueString) o;
            return this.stringValue.equals(other.stringValue);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash depends only on stringValue, so instances that are equal under equals also
        // share a hash code.
        return this.stringValue.hashCode() ^ 0xf4243;
    }

    @Override
    public final Object match(Function stringFunction, Function function2, Function function3, Function function4) {
        // Only the first function is applied, and its result is returned as is.
        return stringFunction.apply(this.stringValue);
    }

    @Override
    public final String toString() {
        return CommonHelpers2.appendTwo(new StringBuilder("AttributeValueString{stringValue="), this.stringValue, "}");
    }

    @Override
    public final Object match(Function stringFunction, Function function2, Function function3, Function function4, Function function5) {
        return stringFunction.apply(this.stringValue);
    }
}
