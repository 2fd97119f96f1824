/*
 * Deferred supplier for menu item shapes: invoking it returns MenuItemShapes.a for mode 0 and
 * MenuItemShapes.b for any other mode, each given the stored shapes.
 */
package unnamed;

import androidx.compose.material3.MenuItemShapes;

import kotlin.jvm.functions.Function0;

public final class MenuItemShapeSupplier implements Function0 {
    public final int mode;
    public final MenuItemShapes shapes;

    public MenuItemShapeSupplier(MenuItemShapes shapes, int i) {
        this.mode = i;
        this.shapes = shapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MenuItemShapes menuItemShapes = this.shapes;
        switch (i) {
            case 0:
                return MenuItemShapes.a(menuItemShapes);
            default:
                return MenuItemShapes.b(menuItemShapes);
        }
    }
}
