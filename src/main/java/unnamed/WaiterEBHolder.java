/*
 * Wraps a coroutines Waiter and renders it in toString as WaiterEB(waiter).
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.Waiter;

import org.jetbrains.annotations.NotNull;

public final class WaiterEBHolder {

    @JvmField
    @NotNull
    public final Waiter waiter;

    public WaiterEBHolder(@NotNull Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    @NotNull
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
