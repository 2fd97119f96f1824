/*
 * Builds a shared protobuf-lite map entry default once, at class initialization, with STRING wire
 * type and empty-string defaults for both key and value.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapEntryDefaults {
    public static final MapEntryLite DEFAULT_ENTRY;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
