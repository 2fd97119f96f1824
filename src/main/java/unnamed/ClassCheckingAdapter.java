package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Class checking adaptor that ensures that a delegated TypeAdapter has produced an object
// of the expected type
public final class ClassCheckingAdapter extends TypeAdapter {
        // Factory holding the delegated TypeAdapter
        public final TypeHierarchyFactory factory;

        // Used to check for expected type
        public final Class type;

        public ClassCheckingAdapter(TypeHierarchyFactory factory, Class type) {
            this.factory = factory;
            this.type = type;
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            Object result = factory.typeAdapter.read(in);
            // A null result skips the check and is returned as is, whatever the expected type.
            if (result != null && !type.isInstance(result)) {
                // The message names both classes and the JSON path of the value just read.
                throw new JsonSyntaxException(
                        "Expected a " + type.getName() + " but was " + result.getClass().getName() + "; at path " + in.getPreviousPath());
            }
            return result;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Writes are not type-checked; the value goes straight to the delegate.
            factory.typeAdapter.write(out, value);
        }
    }
