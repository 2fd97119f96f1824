/*
 * Immutable holder pairing an IntRange of argument positions with an array of method lists and an
 * optional Method. The constructor stores all three as given, and the getters return them
 * unchanged, including the same array instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArgumentBinding {
    @NotNull
    private final IntRange argumentRange;
    /**
     * May be null; getBox returns it as stored.
     */
    @Nullable
    private final Method box;
    @NotNull
    private final List<Method>[] unboxParameters;

    public ArgumentBinding(IntRange argumentRange, List[] unboxParameters, Method box) {
        this.argumentRange = argumentRange;
        this.unboxParameters = unboxParameters;
        this.box = box;
    }

    public final IntRange getArgumentRange() {
        return this.argumentRange;
    }

    public final Method getBox() {
        return this.box;
    }

    public final List[] getUnboxParameters() {
        return this.unboxParameters;
    }
}
