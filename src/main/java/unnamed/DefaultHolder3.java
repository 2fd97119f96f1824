/*
 * Holds one shared instance of an otherwise empty final class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder3 {
    @NotNull
    public static final DefaultHolder3 INSTANCE = new DefaultHolder3();
}
