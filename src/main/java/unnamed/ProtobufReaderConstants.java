package unnamed;

/** Protobuf reader constants. */
public interface ProtobufReaderConstants {
  int TAG_UNKNOWN = 0;

  /**
   * Marks that no more fields remain, distinct from TAG_UNKNOWN, which is 0.
   */
  int READ_DONE = Integer.MAX_VALUE;
}
