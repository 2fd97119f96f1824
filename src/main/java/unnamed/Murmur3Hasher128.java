/*
 * Computes a 128-bit MurmurHash3-style digest in streaming form. processBlock consumes 16-byte
 * chunks, processTail a remainder of 1 to 15 bytes, and hash finalizes. h1 and h2 are the two
 * running lanes and length counts every byte consumed, all shared across these calls.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.primitives.UnsignedBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Murmur3Hasher128 extends ChunkedStreamingHasher {
  private static final int CHUNK_SIZE = 16;
  private static final long C1 = -8663945395140668459L;
  private static final long C2 = 5545529020109919103L;

  private long h1;
  private long h2;
  private int length;

  public Murmur3Hasher128(int seed) {
    super(CHUNK_SIZE);
    this.h1 = seed;
    this.h2 = seed;
    this.length = 0;
  }

  @Override
  public final HashCode hash() {
    // hash must be the last call, because it folds in the total length and mixes both lanes in
    // place.
    h1 ^= length;
    h2 ^= length;

    h1 += h2;
    h2 += h1;

    h1 = fmix64(h1);
    h2 = fmix64(h2);

    h1 += h2;
    h2 += h1;

    // The output is h1's eight bytes followed by h2's, each least significant byte first.
    return new ByteArrayHashCode(ByteBuffer
        .wrap(new byte[CHUNK_SIZE])
        .order(ByteOrder.LITTLE_ENDIAN)
        .putLong(h1)
        .putLong(h2)
        .array());
  }

  @Override
  public final void processBlock(ByteBuffer bb) {
    // Each block is split into two 8-byte lanes that are mixed with C1 and C2 in opposite order
    // before folding into h1 and h2.
    long part1 = bb.getLong();
    long part2 = bb.getLong();

    part1 *= C1;
    part1 = Long.rotateLeft(part1, 31);
    part1 *= C2;

    h1 ^= part1;
    h1 = Long.rotateLeft(h1, 27);
    h1 += h2;
    h1 = h1 * 5 + 0x52dce729;

    part2 *= C2;
    part2 = Long.rotateLeft(part2, 33);
    part2 *= C1;

    h2 ^= part2;
    h2 = Long.rotateLeft(h2, 31);
    h2 += h1;
    h2 = h2 * 5 + 0x38495ab5;

    length += CHUNK_SIZE;
  }

  @Override
  public final void processTail(ByteBuffer bb) {
    long b1 = 0;
    long b2 = 0;

    long k1;
    long k2;

    // The length is counted before the switch, since case 8's getLong moves the buffer position.
    length += bb.remaining();
    // Bytes fill two lanes least significant first. With 3 remaining, bytes 2, 1 and 0 land at
    // shifts 16, 8 and 0 of b1. With 9 or more, b1 takes the first eight bytes via getLong and b2
    // takes the rest.
    switch (bb.remaining()) {
      case 15:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(14)) << 48;
      case 14:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(13)) << 40;
      case 13:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(12)) << 32;
      case 12:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(11)) << 24;
      case 11:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(10)) << 16;
      case 10:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(9)) << 8;
      case 9:
        b2 ^= (long) UnsignedBytes.toInt(bb.get(8));
      case 8:
        b1 = bb.getLong();
        break;
      case 7:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(6)) << 48;
      case 6:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(5)) << 40;
      case 5:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(4)) << 32;
      case 4:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(3)) << 24;
      case 3:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(2)) << 16;
      case 2:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(1)) << 8;
      case 1:
        b1 ^= (long) UnsignedBytes.toInt(bb.get(0));
        break;
      default:
        AssertionHelper.throwAssertion("Should never get here.");
        return;
    }
    k1 = b1;
    k2 = b2;

    k1 *= C1;
    k1 = Long.rotateLeft(k1, 31);
    k1 *= C2;
    h1 ^= k1;

    k2 *= C2;
    k2 = Long.rotateLeft(k2, 33);
    k2 *= C1;
    h2 ^= k2;
  }

  // final avalanche mix of a 64-bit value
  private static long fmix64(long k) {
    k ^= k >>> 33;
    k *= -49064778989728563L;
    k ^= k >>> 33;
    k *= -4265267296055464877L;
    k ^= k >>> 33;
    return k;
  }
}
