/*
 * A Gson adapter that reads a JSON value as a Float, or as null instead of throwing on bad input,
 * and writes null or the number back.
 */
package com.velvino.core.config.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a float given as a number or as text ("4.5"); empty or non-numeric text reads as null.
 */
public class LenientFloatAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            // Read as a double and narrowed, so digits beyond float precision are lost.
            return (float) in.nextDouble();
        }
        if (token == JsonToken.STRING) {
            // Trimmed first, so " 4.5 " reads as 4.5 and "  " reads as null.
            String text = in.nextString().trim();
            try {
                return text.isEmpty() ? null : Float.parseFloat(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Booleans, arrays and objects are consumed whole so the reader stays on the next value.
        in.skipValue();
        return null;
    }
}
