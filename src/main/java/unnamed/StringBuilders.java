/*
 * Appends each vararg value to the given StringBuilder in order and returns that same builder so
 * calls can be chained. One overload takes objects and the other takes strings.
 */
package unnamed;

import kotlin.IgnorableReturnValue;

import org.jetbrains.annotations.NotNull;

public abstract class StringBuilders
extends StringBuilderBase {
    @IgnorableReturnValue
    @NotNull
    public static final StringBuilder append(@NotNull StringBuilder builder, @NotNull Object ... values) {
        // An empty varargs array leaves the builder unchanged and returns it as is.
        for (Object object : values) {
            builder.append(object);
        }
        return builder;
    }

    @IgnorableReturnValue
    @NotNull
    public static StringBuilder append(StringBuilder stringBuilder, String ... strings) {
        for (String string : strings) {
            stringBuilder.append(string);
        }
        return stringBuilder;
    }
}
