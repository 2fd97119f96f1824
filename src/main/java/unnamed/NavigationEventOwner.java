/*
 * Exposes the NavigationEventDispatcher given at construction through the
 * NavigationEventDispatcherOwner interface. It returns that same instance on every call and holds
 * no other state.
 */
package unnamed;

import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.NavigationEventDispatcherOwner;

import org.jetbrains.annotations.NotNull;

public final class NavigationEventOwner implements NavigationEventDispatcherOwner {
    @NotNull
    private final NavigationEventDispatcher navigationEventDispatcher;

    public NavigationEventOwner(NavigationEventDispatcher navigationEventDispatcher) {
        this.navigationEventDispatcher = navigationEventDispatcher;
    }

    @Override // androidx.navigationevent.NavigationEventDispatcherOwner
    public final NavigationEventDispatcher getNavigationEventDispatcher() {
        return this.navigationEventDispatcher;
    }
}
