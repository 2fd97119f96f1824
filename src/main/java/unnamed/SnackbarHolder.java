/*
 * Mutable state holder for a snackbar host: the current snackbar data, the list of items and the
 * recompose scope, exposed through getters and setters.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnackbarHolder {
    @Nullable
    private RecomposeScope scope;

    @Nullable
    private Object current = new Object();

    @NotNull
    private List<SnackbarItem> items = new ArrayList();

    public final Object getCurrent() {
        return this.current;
    }

    @NotNull
    public final List<SnackbarItem> getItems() {
        return this.items;
    }

    @Nullable
    public final RecomposeScope getScope() {
        return this.scope;
    }

    public final void setCurrent(SnackbarData snackbarData) {
        this.current = snackbarData;
    }

    public final void setScope(@Nullable RecomposeScope recomposeScope) {
        this.scope = recomposeScope;
    }
}
