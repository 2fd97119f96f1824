/*
 * Immutable value of three flags, enabled, selected and dragged; equality, hashing and the text
 * form are each built from all three, so two instances with the same flags behave the same as map
 * keys or in comparisons.
 */
package unnamed;

public final class InteractiveListColorState {

    private final boolean enabled;

    private final boolean selected;

    private final boolean dragged;

    public InteractiveListColorState(boolean enabled, boolean selected, boolean dragged) {
        this.enabled = enabled;
        this.selected = selected;
        this.dragged = dragged;
    }

    public final boolean isDragged() {
        return this.dragged;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another InteractiveListColorState whose three flags all match; null and
        // other types fail the instanceof test.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof InteractiveListColorState)) {
            return false;
        } else {
            InteractiveListColorState other = (InteractiveListColorState) obj;
            if (this.enabled != other.enabled) {
                return false;
            } else if (this.selected != other.selected) {
                return false;
            } else {
                return this.dragged == other.dragged;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(enabled) times 31 (1231 × 31 = 38161 when true, 1237 × 31 =
        // 38347 when false), lets CommonUtils.hashBooleanTimes fold in selected with 31, then adds
        // Boolean.hashCode(dragged).
        return Boolean.hashCode(this.dragged) + CommonUtils.hashBooleanTimes(Boolean.hashCode(this.enabled) * 31, 31, this.selected);
    }

    @Override
    public final String toString() {
        // CommonHelpers.appendBoolAndChar receives the dragged flag and ')' and supplies the
        // string that is returned.
        StringBuilder builder = new StringBuilder("InteractiveListColorState(enabled=");
        builder.append(this.enabled);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", dragged=");
        return CommonHelpers.appendBoolAndChar(builder, this.dragged, ')');
    }
}
