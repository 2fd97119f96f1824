/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultSingleton {
    @NotNull
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
