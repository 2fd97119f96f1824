/*
 * Serialized form of a Kotlin Regex holding only its pattern text and flags; on deserialization
 * readResolve compiles them with Pattern.compile and returns a new Regex in place of this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.Regex$Serialized$Companion;

import org.jetbrains.annotations.NotNull;

public final class SerializedRegex implements Serializable {
    @NotNull
    public static final Regex$Serialized$Companion Companion = new Regex$Serialized$Companion(null);
    private static final long serialVersionUID = 0L;
    private final int flags;
    @NotNull
    private final String pattern;

    public SerializedRegex(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        // A pattern that fails to compile throws PatternSyntaxException here, during
        // deserialization.
        Pattern compiled = Pattern.compile(this.pattern, this.flags);
        return new Regex(compiled);
    }
}
