/*
 * Declares two bit-width constants, 27 and 4, and exposes one shared companion instance.
 */
package unnamed;

import androidx.compose.runtime.internal.AtomicAwaitersCount$Companion;

import org.jetbrains.annotations.NotNull;

public abstract class AwaitersCountBits {
    private static final int COUNT_BITS = 27;
    private static final int VERSION_BITS = 4;
    @NotNull
    public static final AtomicAwaitersCount$Companion Companion =
            new AtomicAwaitersCount$Companion(null);
}
