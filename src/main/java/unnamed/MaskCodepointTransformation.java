/*
 * Replaces every codepoint of the text with one fixed mask character, whatever the codepoint or
 * its position. Equality and hashing depend only on that character, so two instances with the same
 * mask compare equal.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CodepointTransformation;

public final class MaskCodepointTransformation implements CodepointTransformation {

    public MaskCodepointTransformation(char character) {
        this.character = character;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaskCodepointTransformation)) {
            return false;
        }
        MaskCodepointTransformation transformation = (MaskCodepointTransformation) other;
        return this.character == transformation.character;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.character);
    }

    @Override
    public final String toString() {
        return "MaskCodepointTransformation(character=" + this.character + ")";
    }

    @Override
    public final int transform(int codepoint, int index) {
        // The char widens to its int value; since a char holds one UTF-16 unit, only characters in
        // the basic plane can serve as the mask.
        return this.character;
    }

    private final char character;

}
