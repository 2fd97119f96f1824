package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Interface used to provide data that will be digested.
 */
public interface DigestUpdater {

  /**
   * Updates the given digests with the stream's data.
   *
   * @param digests the digests to update
   * @param offset  the offset to read from the stream
   * @param limit   the maximum bytes to read from the stream
   * @throws IOException if any stream error occurs
   */
  void update(MessageDigest[] digests, long offset, int limit) throws IOException;

  /**
   * Provides the stream's total size.
   *
   * @return the stream size, in bytes
   */
  long getSize();
}
