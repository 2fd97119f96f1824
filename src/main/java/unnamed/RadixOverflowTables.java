/*
 * For each radix from 2 to 36, precomputes the unsigned quotient and remainder of 2^64-1 divided
 * by the radix, and how many digits always fit in an unsigned long. Entries 0 and 1 stay zero.
 */
package unnamed;

import com.google.common.primitives.UnsignedLongs;

import java.math.BigInteger;

public abstract class RadixOverflowTables {
    public static final long[] maxQuotients = new long[37];
    public static final int[] maxRemainders = new int[37];
    public static final int[] maxDigitCounts = new int[37];

    static {
        BigInteger bigInteger = new BigInteger("10000000000000000", 16);
        for (int i = 2; i <= 36; i++) {
            long j = i;
            maxQuotients[i] = UnsignedLongs.divide(-1L, j);
            maxRemainders[i] = (int) UnsignedLongs.remainder(-1L, j);
            // Example for radix 10: the quotient is 1844674407370955161 and the remainder is 5.
            // 2^64 has 20 decimal digits, so this entry is 19. x*10+d fits exactly when x is below
            // the quotient, or equals it and d <= 5.
            maxDigitCounts[i] = bigInteger.toString(i).length() - 1;
        }
    }
}
