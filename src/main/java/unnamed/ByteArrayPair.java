/*
 * Holds two byte arrays by reference: the getters return the very arrays given to the constructor,
 * so changes to their contents are seen by every holder.
 */
package unnamed;

public final class ByteArrayPair {
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public ByteArrayPair(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    public final byte[] getSecondBytes() {
        return this.secondBytes;
    }

    public final byte[] getFirstBytes() {
        return this.firstBytes;
    }
}
