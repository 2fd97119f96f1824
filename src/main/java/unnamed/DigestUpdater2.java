package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * An object that can feed a range of its bytes into message digests.
 */
public interface DigestUpdater2 {

    /**
     * Updates each of {@code messageDigests} with {@code length} bytes starting at {@code offset}.
     *
     * @param messageDigests Array of MessageDigest objects for which the digest is being computed.
     * @param offset Offset of the first byte to process.
     * @param length Length to be processed.
     */
    void updateDigests(MessageDigest[] messageDigests, long offset, int length)
            throws IOException;

    /**
     * Returns the total size of the data to be digested.
     *
     * @return The total size of the data.
     */
    long getSize();
}
