/*
 * Concrete Jackson TypeReference subclass with no members of its own, built through the
 * no-argument constructor.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;

public final class JsonTypeReference extends TypeReference {
    public JsonTypeReference() {
    }
}
