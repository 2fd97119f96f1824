/*
 * Per-message-type schema operations: equality, hashing and size of zzadu messages, initialization
 * checks, creating, merging and freezing instances, parsing from bytes or a MessageReader, and
 * writing to a MessageWriter.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzadu;

import java.io.IOException;

public interface MessageSchema2 {
    boolean areEqual(zzadu first, zzadu second);

    int hashOf(zzadu message);

    boolean isInitialized(Object message);

    Object newInstance();

    void mergeInto(Object message, Object other);

    void mergeFromBytes(Object message, byte[] data, int start, int end, MessageState constructors);

    void makeImmutable(Object message);

    void readFrom(Object message, MessageReader reader, zzadf extensionRegistry);

    /**
     * writeTo is the only operation here declaring IOException.
     */
    void writeTo(Object message, MessageWriter writer) throws IOException;

    int sizeOf(zzadu message);
}
