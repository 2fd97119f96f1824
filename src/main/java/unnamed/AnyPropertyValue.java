/*
 * Holds one buffered deserialized value and, when assign runs, hands it to a Jackson any-setter
 * together with the stored property name. The super call links this value to the earlier
 * PropertyValue, so it can sit in Jackson's chain of pending assignments.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.impl.PropertyValue;

import java.io.IOException;

public final class AnyPropertyValue extends PropertyValue {
    public final SettableAnyProperty property;
    public final String propertyName;

    public AnyPropertyValue(PropertyValue propertyValue, Object value, SettableAnyProperty settableAnyProperty, String propertyName) {
        super(propertyValue, value);
        this.property = settableAnyProperty;
        this.propertyName = propertyName;
    }

    @Override
    public final void assign(Object instance) throws IOException {
        // Writes into the given instance through the any-setter under propertyName, not through a
        // named field or setter.
        this.property.set(instance, this.propertyName, this.value);
    }
}
