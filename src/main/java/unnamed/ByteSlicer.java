package unnamed;

/**
 * Single-method interface, so an implementation can be supplied as a lambda.
 */
public interface ByteSlicer {

    /**
     * Returns the bytes produced for the given span of the buffer.
     */
    byte[] slice(int offset, int length, byte[] buffer);
}
