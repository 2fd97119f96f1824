/*
 * Process-wide cache mapping message classes to MessageSchema instances. A missing schema is built
 * with ReflectiveSchemaFactory the first time its class is requested. Lookups go through a
 * ConcurrentHashMap without extra locking, and schemaForMessage resolves by the object's runtime
 * class.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.Internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaRegistry {
    private static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    private final ConcurrentMap<Class<?>, MessageSchema> schemaCache;
    private final SchemaFactory schemaFactory;

    public MessageSchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap();
        this.schemaFactory = new ReflectiveSchemaFactory();
    }

    public static MessageSchemaRegistry getInstance() {
        return INSTANCE;
    }

    public MessageSchema schemaForClass(Class cls) {
        Internal.a(cls, "messageType");
        MessageSchema messageSchemaPutIfAbsent = (MessageSchema) this.schemaCache.get(cls);
        if (messageSchemaPutIfAbsent != null) {
            return messageSchemaPutIfAbsent;
        }
        MessageSchema messageSchemaA = ((ReflectiveSchemaFactory) this.schemaFactory).a(cls);
        // Two threads may both build a schema for the same class. putIfAbsent keeps the first
        // stored schema and returns it to the other thread, so every caller ends up with the same
        // instance.
        MessageSchema messageSchema = (MessageSchema) this.schemaCache.putIfAbsent(cls, messageSchemaA);
        return messageSchema != null ? messageSchema : messageSchemaA;
    }

    public MessageSchema schemaForMessage(Object obj) {
        return (MessageSchema) schemaForClass(obj.getClass());
    }
}
