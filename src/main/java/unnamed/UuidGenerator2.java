/*
 * Produces random UUIDs from a process-wide instance. Each value mixes a random base UUID with
 * output from a thread-safe 48-bit linear congruential generator.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator2 {

    private final AtomicLong seed;
    private final UUID baseUuid;

    private static final UuidGenerator2 instance;

    static {
        // Permits disk reads while the random sources are created, so a StrictMode disk-read
        // policy on the loading thread is not tripped. The finally block restores the previous
        // policy even if creation throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            instance = new UuidGenerator2(UUID.randomUUID(), (new SecureRandom()).nextLong());
        } finally {

            StrictMode.setThreadPolicy(policy);

        }
    }

    public static UuidGenerator2 getInstance() {
        return instance;
    }

    public UuidGenerator2(UUID baseUuid, long seed) {
        this.baseUuid = baseUuid;
        // Scrambles the seed by XOR with the multiplier and keeps the low 48 bits, the generator's
        // state width.
        this.seed = new AtomicLong((seed ^ 0x5DEECE66DL) & ((1L << 48) - 1));
    }

    public final long nextRandomBits() {
        AtomicLong seed = this.seed;
        long origSeed;
        long firstSeed;
        long newSeed;
        // Advances the 48-bit linear congruential generator by two steps at once.
        do {
            origSeed = seed.get();
            // The first step's state supplies the high 32 bits of the result, and the second
            // step's state supplies the low 32 bits.
            firstSeed = (origSeed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
            newSeed = (firstSeed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
        } while (!seed.compareAndSet(origSeed, newSeed));

        long nextBits = (long) (int) (firstSeed >>> 16) << 32;
        int nextBits2 = (int) (newSeed >>> 16);

        // The low int is sign-extended. A negative low half therefore subtracts one from the high
        // half, the same way java.util.Random.nextLong combines its two halves.
        long result = (nextBits + nextBits2);
        return result;
    }

    public final UUID nextUuid() {
        long a = nextRandomBits();
        // Clears bits 12–15, so the XOR below keeps the base UUID's version nibble unchanged.
        a = a & ((long)-1 ^ 0xF000);

        long b = nextRandomBits();
        // The unsigned shift clears the top two bits, so the base UUID's variant bits pass through
        // the XOR unchanged.
        b = b >>> 2;

        a = a ^ baseUuid.getMostSignificantBits();
        b = b ^ baseUuid.getLeastSignificantBits();
        UUID result = new UUID(a, b);
        return result;
    }
}
