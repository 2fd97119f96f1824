/*
 * Jackson format visitor wrapper that returns the same preset object visitor whenever an object
 * format is expected, whatever the JavaType. Every other format falls back to the inherited Base
 * behavior with the given serializer provider.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonObjectFormatVisitor;

public final class ObjectFormatVisitorWrapper extends JsonFormatVisitorWrapper.Base {
    public final JsonObjectFormatVisitor objectVisitor;

    public ObjectFormatVisitorWrapper(JsonObjectFormatVisitor visitor, SerializerProvider provider) {
        super(provider);
        this.objectVisitor = visitor;
    }

    @Override
    public final JsonObjectFormatVisitor expectObjectFormat(JavaType javaType) {
        return this.objectVisitor;
    }
}
