/*
 * Holds two static fields, a cached StaticLayout constructor and an initialized flag, along with
 * static access methods that read and write them from outside the class. Nothing here looks up the
 * constructor or builds a layout.
 */
package unnamed;

import android.text.StaticLayout;

import androidx.compose.ui.text.android.StaticLayoutFactoryDefault$Companion;

import java.lang.reflect.Constructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StaticLayoutConstructorHolder implements LayoutFactory {
    /**
     * Starts false; access$markInitialized$p sets it to true, and no method here sets it back.
     */
    private static boolean isInitialized;
    /**
     * Starts null; access$setStaticLayoutConstructor$p replaces it with any value, null included.
     */
    @Nullable
    private static Constructor<StaticLayout> staticLayoutConstructor;
    @NotNull
    public static final StaticLayoutFactoryDefault$Companion Companion = new StaticLayoutFactoryDefault$Companion(null);

    public static final Constructor access$getStaticLayoutConstructor$p() {
        return staticLayoutConstructor;
    }

    public static final boolean access$isInitialized$p() {
        return isInitialized;
    }

    public static final void access$markInitialized$p() {
        isInitialized = true;
    }

    public static final void access$setStaticLayoutConstructor$p(Constructor constructor) {
        staticLayoutConstructor = constructor;
    }
}
