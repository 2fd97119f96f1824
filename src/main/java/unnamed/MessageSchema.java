/*
 * Interface of per-message-type operations on protobuf-lite messages: creating an instance,
 * copying and comparing two messages, hashing, sizing, checking initialization, making a message
 * immutable, and parsing from a reader or a byte array. No implementation appears here.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public interface MessageSchema {
    void copyFields(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2);

    int computeHashCode(GeneratedMessageLite generatedMessageLite);

    int computeSerializedSize(AbstractMessageLite abstractMessageLite);

    boolean equalsMessages(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, MessageWriter writer);

    Object newInstance();

    /**
     * Declared with IOException, so an implementation may let read failures from the reader
     * propagate.
     */
    void parseFrom(Object obj, MessageReader reader, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    /**
     * The byte-array form of parsing; its declared failure is InvalidProtocolBufferException,
     * which is itself an IOException.
     */
    void parseFromBytes(Object obj, byte[] bArr, int i, int i2, DecoderRegisters registers) throws InvalidProtocolBufferException;
}
