/*
 * Holds one shared instance, INSTANCE, created when the class is loaded.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Companion {
   @NotNull
   public static final Companion INSTANCE = new Companion();
}
