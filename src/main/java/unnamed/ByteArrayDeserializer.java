/*
 * Turns a JSON value into a byte array for Jackson data binding. A string token is decoded as
 * Base64 using the context's variant. An embedded object that is already a byte array is returned
 * as is. An array of numbers is collected element by element through the context's shared byte
 * array builder. Any other token goes to the base class's non-array handling. withResolved returns
 * a fresh instance carrying the null provider and single-value unwrapping setting.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.exc.StreamReadException;
import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.std.PrimitiveArrayDeserializers;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.PrimitiveArrayBuilder;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayDeserializer extends PrimitiveArrayDeserializers<byte[]> {
    private static final long serialVersionUID = 1;

    public ByteArrayDeserializer(PrimitiveArrayDeserializers<?> src, NullValueProvider nuller, Boolean unwrapSingle) {
        super(src, nuller, unwrapSingle);
    }

    public ByteArrayDeserializer(Class<byte[]> cls) {
        super(cls);
    }

    @Override
    public final byte[] deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonToken t = p.currentToken();
        // A decode failure goes to handleWeirdStringValue only when the parser's message mentions
        // base64. Any other read error is swallowed here, falls past the checks below and ends in
        // handleNonArray, since a string is not an array start.
        if (t == JsonToken.VALUE_STRING) {
            try {
                return p.getBinaryValue(ctxt.getBase64Variant());
            } catch (StreamReadException | DatabindException e) {
                String originalMessage = e.getOriginalMessage();
                if (originalMessage.contains("base64")) {
                    return (byte[]) ctxt.handleWeirdStringValue(byte[].class, p.getText(), originalMessage, new Object[0]);
                }
            }
        }
        if (t == JsonToken.VALUE_EMBEDDED_OBJECT) {
            Object obj = p.getEmbeddedObject();
            // A null embedded object yields null. An embedded object of any other non-byte-array
            // type falls through to handleNonArray.
            if (obj == null) {
                return null;
            }
            if (obj instanceof byte[]) {
                return (byte[]) obj;
            }
        }
        if (!p.isExpectedStartArrayToken()) {
            return (byte[]) handleNonArray(p, ctxt);
        }
        // The builder works in fixed-size chunks, and ix counts bytes used in the current one.
        // completeAndClearBuffer joins every stored chunk with the first ix bytes of the last.
        PrimitiveArrayBuilder<byte[]> builder = ctxt.getArrayBuilders().getByteBuilder();
        byte[] chunk = (byte[]) builder.resetAndStart();
        int ix = 0;
        try {
            JsonToken jsonToken;
            while ((jsonToken = p.nextToken()) != JsonToken.END_ARRAY) {
                byte value;
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    // getByteValue throws for integers outside the range Jackson accepts for a
                    // byte. The catch below wraps that with the element's index.
                    value = p.getByteValue();
                } else if (jsonToken == JsonToken.VALUE_NULL) {
                    // With a null provider, a null element adds nothing, so [1, null, 2] gives {1,
                    // 2}. Without one, _verifyNullForPrimitive may reject the null; if it does
                    // not, the null is stored as 0.
                    NullValueProvider nuller = this._nuller;
                    if (nuller != null) {
                        // The null element is skipped
                        nuller.getNullValue(ctxt);
                        continue;
                    }
                    _verifyNullForPrimitive(ctxt);
                    value = 0;
                } else {
                    // Strings, floats and other tokens go through the base class's coercion rules
                    // for a byte.
                    value = _parseBytePrimitive(p, ctxt);
                }
                // A full chunk is handed to the builder, which stores it and returns an empty one,
                // so writing restarts at index 0.
                if (ix >= chunk.length) {
                    chunk = (byte[]) builder.appendCompletedChunk(chunk, ix);
                    ix = 0;
                }
                chunk[ix++] = value;
            }
        } catch (Exception e) {
            // The reported index is the number of bytes read so far across all chunks, not just
            // the current one.
            throw JsonMappingException.wrapWithPath(e, chunk, builder.bufferedSize() + ix);
        }
        return (byte[]) builder.completeAndClearBuffer(chunk, ix);
    }

    @Override
    public final byte[] _concat(byte[] oldValue, byte[] newValue) {
        // Returns a new array of the old bytes followed by the new ones, so {1, 2} and {3} give
        // {1, 2, 3}; neither input is changed.
        int len1 = oldValue.length;
        int len2 = newValue.length;
        byte[] result = Arrays.copyOf(oldValue, len1 + len2);
        System.arraycopy(newValue, 0, result, len1, len2);
        return result;
    }

    /**
     * Wraps a single scalar, found where an array was expected, as a one-byte array. A null token
     * gives the empty value if a null provider is set; otherwise it gives null after
     * _verifyNullForPrimitive. Other non-integer tokens go to handleUnexpectedToken, whose result
     * must be a Number and is narrowed with byteValue, so 300 would become 44.
     */
    @Override
    public final byte[] handleSingleElementUnwrapped(JsonParser p, DeserializationContext ctxt) throws IOException {
        byte value;
        JsonToken t = p.currentToken();
        if (t == JsonToken.VALUE_NUMBER_INT) {
            value = p.getByteValue();
        } else {
            if (t == JsonToken.VALUE_NULL) {
                NullValueProvider nuller = this._nuller;
                if (nuller != null) {
                    nuller.getNullValue(ctxt);
                    return (byte[]) getEmptyValue(ctxt);
                }
                _verifyNullForPrimitive(ctxt);
                return null;
            }
            Number n = (Number) ctxt.handleUnexpectedToken(this._valueClass.getComponentType(), p);
            value = n.byteValue();
        }
        return new byte[]{value};
    }

    @Override
    public final byte[] _constructEmpty() {
        return new byte[0];
    }

    /**
     * Reports the value to Jackson's coercion configuration as Binary rather than as an array.
     */
    @Override
    public final LogicalType logicalType() {
        return LogicalType.Binary;
    }

    @Override
    public final PrimitiveArrayDeserializers<?> withResolved(NullValueProvider nuller, Boolean unwrapSingle) {
        return new ByteArrayDeserializer(this, nuller, unwrapSingle);
    }
}
