/*
 * Provides a NavigatorProvider that never fails for an unknown navigator name. It registers a
 * NavGraphNavigator so graph names resolve normally. Any name the base class rejects with
 * IllegalStateException is answered with one shared fallback navigator.
 */
package unnamed;

import androidx.navigation.NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import org.jetbrains.annotations.NotNull;

public final class PermissiveNavigatorProvider extends NavigatorProvider {
    @NotNull
    private final Navigator<NavDestination> mDestNavigator;

    public PermissiveNavigatorProvider() {
        NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1 destNavigator = new NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1();
        this.mDestNavigator = destNavigator;
        addNavigator(new NavGraphNavigator(this));
    }

    @Override
    public final Navigator getNavigator(String name) {
        // getClass makes a null name throw NullPointerException here, before the lookup begins.
        name.getClass();
        try {
            return super.getNavigator(name);
        } catch (IllegalStateException unused) {
            // The fallback is the same instance for every unknown name.
            this.mDestNavigator.getClass();
            return this.mDestNavigator;
        }
    }
}
