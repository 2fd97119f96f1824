/*
 * Finds every MetadataExtensions implementation registered through ServiceLoader, using the class
 * loader that loaded MetadataExtensions, and returns them as a list; if none is found it reports
 * the problem and returns null.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;

public final class MetadataExtensionsLoader implements Function0 {
    /**
     * Shared instance; the function keeps no state, so each invoke runs a new lookup.
     */
    public static final MetadataExtensionsLoader INSTANCE = new MetadataExtensionsLoader();

    @Override
    public final Object invoke() {
        MetadataExtensions.Companion companion = MetadataExtensions.Companion.a;
        ServiceLoader load = ServiceLoader.load(MetadataExtensions.class, MetadataExtensions.class.getClassLoader());
        // Iterating the loader here instantiates each registered provider.
        List extensions = CollectionsKt___CollectionsKt.toList(load);
        if (!extensions.isEmpty()) {
            return extensions;
        }
        CoroutineErrors.report("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        return null;
    }
}
