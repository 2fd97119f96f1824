/*
 * Exposes an AppBarScopeImpl through the row scope, scope and item-provider interfaces by passing
 * every call and its arguments unchanged to the wrapped instance. Nothing is kept here besides
 * that reference, so items added through clickableItem, toggleableItem or customItem, and what
 * getItems and getItemsCount report, come entirely from the wrapped instance's state. That state
 * is shared with any other code holding the same instance.
 */
package unnamed;

import androidx.compose.material3.AppBarItemProvider;
import androidx.compose.material3.AppBarRowScope;
import androidx.compose.material3.AppBarScope;
import androidx.compose.material3.AppBarScopeImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class AppBarRowScopeWrapper implements AppBarRowScope, AppBarScope, AppBarItemProvider {
    @NotNull
    private final AppBarScopeImpl impl;

    public AppBarRowScopeWrapper(AppBarScopeImpl source) {
        this.impl = source;
    }

    @Override
    public void clickableItem(Function0 onClick, Function2 icon, String contentDescription, boolean primary) {
        this.impl.clickableItem(onClick, icon, contentDescription, primary);
    }

    @Override
    public void customItem(Function2 customContent, Function3 takeFullWidth) {
        this.impl.customItem(customContent, takeFullWidth);
    }

    @Override
    public List getItems() {
        return this.impl.getItems();
    }

    @Override
    public int getItemsCount() {
        return this.impl.getItemsCount();
    }

    @Override
    public void toggleableItem(boolean selected, Function1 onSelected, Function2 icon, String contentDescription, boolean primary) {
        this.impl.toggleableItem(selected, onSelected, icon, contentDescription, primary);
    }
}
