/*
 * Wraps one non-null Boolean as an OpenCensus AttributeValue, comparing and hashing by that
 * Boolean, so two instances holding TRUE are equal and hash alike.
 */
package unnamed;

import io.opencensus.common.Function;
import io.opencensus.trace.AttributeValue;

public final class AttributeValueBoolean extends AttributeValue {
    private final Boolean booleanValue;

    public AttributeValueBoolean(Boolean bool) {
        // A null argument goes to ExceptionHelper, and the throw null after it ends the branch in
        // any case, so booleanValue is never null and equals and hashCode need no null checks.
        if (bool == null) {
            ExceptionHelper.throwNullPointer("Null booleanValue");
            throw null;
        }
        this.booleanValue = bool;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AttributeValueBoolean) {
            return this.booleanValue.equals(((AttributeValueBoolean) obj).booleanValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.booleanValue.hashCode();
    }

    @Override
    public final Object match(Function function, Function function2, Function function3, Function function4) {
        return function2.apply(this.booleanValue);
    }

    @Override
    public String toString() {
        return "AttributeValueBoolean{booleanValue=" + this.booleanValue + "}";
    }

    @Override
    public final Object match(Function function, Function function2, Function function3, Function function4,
            Function function5) {
        return function2.apply(this.booleanValue);
    }
}
