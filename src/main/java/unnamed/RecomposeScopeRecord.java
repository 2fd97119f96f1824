/*
 * Mutable record that pairs a Compose RecomposeScopeImpl with an int location and an optional
 * instances object, and can ask the scope whether it is invalid for those instances.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecomposeScopeRecord {
    @NotNull
    private final RecomposeScopeImpl scope;
    /**
     * Changes through setLocation, while the scope stays fixed for the record's life.
     */
    private int location;
    @Nullable
    private Object instances;

    public RecomposeScopeRecord(RecomposeScopeImpl scope, int location, Object instances) {
        this.scope = scope;
        this.location = location;
        this.instances = instances;
    }

    public final Object getInstances() {
        return this.instances;
    }

    public final int getLocation() {
        return this.location;
    }

    public final RecomposeScopeImpl getScope() {
        return this.scope;
    }

    /**
     * The answer depends on the current instances, so it can change after setInstances; a null
     * instances value is passed on as it is.
     */
    public final boolean isInvalid() {
        return this.scope.isInvalidFor(this.instances);
    }

    public final void setInstances(Object instances) {
        this.instances = instances;
    }

    public final void setLocation(int location) {
        this.location = location;
    }
}
