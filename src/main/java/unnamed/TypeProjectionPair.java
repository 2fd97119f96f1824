/*
 * Holds, in final fields, a Kotlin type parameter descriptor together with an in-projection type
 * and an out-projection type. The constructor checks every argument with requireNonNull before
 * storing any field, so a null throws NullPointerException. isInSubtypeOfOut asks the default
 * KotlinTypeChecker whether the in type is a subtype of the out type. For example, this is true
 * for String in and Any out.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class TypeProjectionPair {

    @NotNull
    private final KotlinType inProjection;

    @NotNull
    private final KotlinType outProjection;

    @NotNull
    private final TypeParameterDescriptor typeParameter;

    public TypeProjectionPair(@NotNull TypeParameterDescriptor typeParameter, @NotNull KotlinType inProjection, @NotNull KotlinType outProjection) {
        Objects.requireNonNull(typeParameter);
        Objects.requireNonNull(inProjection);
        Objects.requireNonNull(outProjection);
        this.inProjection = inProjection;
        this.outProjection = outProjection;
        this.typeParameter = typeParameter;
    }

    @NotNull
    public final KotlinType getInProjection() {
        return this.inProjection;
    }

    @NotNull
    public final KotlinType getOutProjection() {
        return this.outProjection;
    }

    @NotNull
    public final TypeParameterDescriptor getTypeParameter() {
        return this.typeParameter;
    }

    /**
     * Runs the subtype check again on every call; the result is not stored.
     */
    public final boolean isInSubtypeOfOut() {
        return KotlinTypeChecker.DEFAULT.isSubtypeOf(this.inProjection, this.outProjection);
    }
}
