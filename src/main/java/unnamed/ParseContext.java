/*
 * Holds an extension registry and mutable slots for one int, one long, one object and a recursion
 * depth, which callers read and reset as they parse.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ParseContext {
    public final ExtensionRegistryLite extensionRegistry;
    public int int1;
    public long long1;
    public Object object1;
    public int recursionDepth;

    public ParseContext(ExtensionRegistryLite extensionRegistryLite) {
        if (extensionRegistryLite != null) {
            this.extensionRegistry = extensionRegistryLite;
            return;
        }
        // throw null raises NullPointerException, so a null registry is never stored.
        throw null;
    }
}
