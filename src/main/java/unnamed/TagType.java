package unnamed;

/**
 * The type of a tag value.
 */
public enum TagType {
    BOOLEAN,
    STRING,
    LONG,
    DOUBLE;

    /**
     * Returns the {@link TagType} for a tag {@link Object}.
     */
    public static TagType fromValue(Object value) {
        if (value instanceof String) {
            return STRING;
        } else if (value instanceof Boolean) {
            return BOOLEAN;
        } else if (value instanceof Long) {
            return LONG;
        } else if (value instanceof Double) {
            return DOUBLE;
        } else {
            // Integer and Float values land here too, since only Long and Double count as numbers.
            // A null value throws NullPointerException when the message is built.
            Assertions.throwAssertion("invalid tag type: " + value.getClass());
            return null;
        }
    }
}
