package unnamed;

/**
 * A runtime exception that is based on a String rather than a Throwable.
 */
public final class StringRuntimeException extends RuntimeException {
    /**
     * A fixed serial UID keeps serialized forms compatible when the class changes.
     */
    private static final long serialVersionUID = -2556382523004027815L;

    public StringRuntimeException(String message) {
        super(message);
    }
}
