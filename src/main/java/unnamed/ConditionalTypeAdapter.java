/*
 * Gson adapter that, depending on two flags, skips a value on read or writes JSON null on write.
 * Otherwise it hands the work to the adapter Gson would choose next for the type, which is looked
 * up once and cached in a volatile field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ConditionalTypeAdapter extends TypeAdapter {
    private volatile TypeAdapter<Object> delegate;
    public final Excluder excluder;
    public final boolean skipRead;
    public final boolean nullWrite;
    public final Gson gson;
    public final TypeToken typeToken;

    public ConditionalTypeAdapter(Excluder excluder, boolean skipRead, boolean nullWrite, Gson gson, TypeToken typeToken) {
        this.excluder = excluder;
        this.skipRead = skipRead;
        this.nullWrite = nullWrite;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The value is consumed so that the reader moves past it, and null is returned in its
        // place.
        if (skipRead) {
            in.skipValue();
            return null;
        }
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            // Gson searches only the factories registered after the excluder when building this
            // delegate.
            delegate = gson.getDelegateAdapter(excluder, typeToken);
            this.delegate = delegate;
        }
        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (nullWrite) {
            out.nullValue();
            return;
        }
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            // This is the same lazy lookup as in read, so whichever method runs first fills the
            // cache.
            delegate = gson.getDelegateAdapter(excluder, typeToken);
            this.delegate = delegate;
        }
        delegate.write(out, value);
    }
}
