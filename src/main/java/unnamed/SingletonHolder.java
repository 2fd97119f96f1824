/*
 * Stateless class whose single shared INSTANCE is created when the class is initialized.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {
    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
