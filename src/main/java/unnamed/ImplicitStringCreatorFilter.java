/*
 * Predicate over annotated methods that is false only for a method with exactly one String
 * parameter whose creator mode is anything but PROPERTIES.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.function.Predicate;

public final class ImplicitStringCreatorFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object candidate) {
        AnnotatedAndMetadata annotatedAndMetadata = (AnnotatedAndMetadata) candidate;
        // Example: valueOf(String) with DELEGATING or no mode gives false; the same method with
        // PROPERTIES, or any two-parameter method, gives true. A candidate that is not
        // AnnotatedAndMetadata fails the cast.
        return ((AnnotatedMethod) annotatedAndMetadata.annotated).getParameterCount() != 1 || ((AnnotatedMethod) annotatedAndMetadata.annotated).getRawParameterType(0) != String.class || annotatedAndMetadata.metadata == JsonCreator.Mode.PROPERTIES;
    }
}
