/*
 * Four field labels. isList is true only for VECTOR and PACKED_VECTOR, and false for SCALAR and
 * MAP.
 */
package unnamed;

public enum FieldLabel {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);
    
    private final boolean isList;

    FieldLabel(boolean isList) {
        this.isList = isList;
    }

    public final boolean isList() {
        return this.isList;
    }
}
