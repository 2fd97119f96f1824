/*
 * Process-wide singleton that caches one Schema per message class, creating a missing one through
 * ManifestSchemaFactory.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadm;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    private static final SchemaRegistry instance = new SchemaRegistry();
    private final ConcurrentMap cache = new ConcurrentHashMap();
    private final SchemaFactory messageInfoFactory = new ManifestSchemaFactory();

    private SchemaRegistry() {
    }

    public static SchemaRegistry getInstance() {
        return instance;
    }

    public final Schema getSchema(Class cls) {
        Charset charset = zzadm.a;
        // A null class is reported through ExceptionHelper instead of reaching the
        // ConcurrentHashMap, which rejects null keys.
        if (cls == null) {
            ExceptionHelper.throwNullPointer("messageType");
            return null;
        }
        ConcurrentMap concurrentMap = this.cache;
        Schema cached = (Schema) concurrentMap.get(cls);
        if (cached != null) {
            return cached;
        }
        Schema created = ((ManifestSchemaFactory) this.messageInfoFactory).createSchema(cls);
        // Two threads can both create a schema for a new class; putIfAbsent keeps the first one
        // stored and both callers return that one, so each class maps to a single shared Schema.
        Schema existing = (Schema) concurrentMap.putIfAbsent(cls, created);
        return existing != null ? existing : created;
    }
}
