/*
 * Holds a packet's sequence number with a buffer of twice its size minus one bytes (size 4 gives
 * 7). A size of 0 throws NegativeArraySizeException.
 */
package unnamed;

public final class SequencedPacket {
    public final int sequenceNumber;
    public final int packetSize;
    public final byte[] packetData;
    public int writeOffset;

    public SequencedPacket(int sequenceNumber, int packetSize) {
        this.sequenceNumber = sequenceNumber;
        this.packetSize = packetSize;
        this.packetData = new byte[(packetSize * 2) - 1];
        this.writeOffset = 0;
    }
}
