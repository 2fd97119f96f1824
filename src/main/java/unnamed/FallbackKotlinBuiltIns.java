/*
 * Provides one shared KotlinBuiltIns, built in the static initializer on its own lock-based
 * storage manager and handed out through getInstance(). The built-ins module is created before the
 * instance is stored, and the declaration filter accepts all platform-dependent declarations.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.FallbackBuiltIns$Companion;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackKotlinBuiltIns extends KotlinBuiltIns {
    @NotNull
    public static final FallbackBuiltIns$Companion Companion = new FallbackBuiltIns$Companion(null);
    @NotNull
    private static final KotlinBuiltIns Instance;

    static {
        FallbackKotlinBuiltIns fallbackKotlinBuiltIns = new FallbackKotlinBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
        // Runs before Instance is assigned, so getInstance() returns an instance whose module
        // already exists; true is passed straight through to createBuiltInsModule.
        fallbackKotlinBuiltIns.createBuiltInsModule(true);
        Instance = fallbackKotlinBuiltIns;
    }

    @NotNull
    public static final KotlinBuiltIns getInstance() {
        return Instance;
    }

    public FallbackKotlinBuiltIns(StorageManager storageManager) {
        super(storageManager);
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }
}
