package unnamed;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Provides access to powers of 10.
 */
public
abstract
class BigPowersOfTen
{
  public static final BigInteger FIVE = BigInteger.valueOf(5L);
  public static final BigInteger TEN_TO_THE_16 =
    BigInteger.valueOf ( 10000000000000000L );
  /**
   * 5^16 = 152587890625. Shifting it left by 16 gives 10^16.
   */
  public static final BigInteger FIVE_TO_THE_16 =
    BigInteger.valueOf ( 152587890625L );

  /**
   * Powers of ten from 10^0 to 10^15.
   */
  private static final BigInteger SMALL_POWERS_OF_TEN[] =
    {
      BigInteger.ONE,
      BigInteger.TEN,
      BigInteger.valueOf ( 100L ),
      BigInteger.valueOf ( 1000L ),
      BigInteger.valueOf ( 10000L ),
      BigInteger.valueOf ( 100000L ),
      BigInteger.valueOf ( 1000000L ),
      BigInteger.valueOf ( 10000000L ),
      BigInteger.valueOf ( 100000000L ),
      BigInteger.valueOf ( 1000000000L ),
      BigInteger.valueOf ( 10000000000L ),
      BigInteger.valueOf ( 100000000000L ),
      BigInteger.valueOf ( 1000000000000L ),
      BigInteger.valueOf ( 10000000000000L ),
      BigInteger.valueOf ( 100000000000000L ),
      BigInteger.valueOf ( 1000000000000000L )
    };

  /**
   * Gets BigInteger.valueOf ( 10^n ).
   *
   * @param  cache
   *         Cache of larger powers of ten; when null, the power is computed
   *         directly.
   *
   * @param  n
   * 		Power of 10.
   */
  public static BigInteger powerOfTen(NavigableMap cache, int n)
  {
    BigInteger[] smallPowers = SMALL_POWERS_OF_TEN;
    // Exponents below 16 come from the table. n must not be negative.
    if (n < smallPowers.length)
    {
      return smallPowers[n];
    }

    if (cache != null)
    {
      // The cache needs a key at or below n, or floorEntry yields null. For example, with keys 0,
      // 16 and 32, n = 40 is 10^32 times 10^8 taken from the table.
      Map.Entry entry = cache.floorEntry(n);
      Integer powerF = (Integer) entry.getKey();
      BigInteger valueF = (BigInteger) entry.getValue();

      if (powerF.intValue() == n)
      {
        return valueF;
      }

      return BigIntegerOps.multiply(valueF, powerOfTen(cache, n - powerF.intValue()));
    }

    // 10^n = 5^n * 2^n, so the 2^n factor is a shift.
    return FIVE.pow(n).shiftLeft(n);
  }

  /**
   * Gets the cached power for n rounded down to a multiple of 16, adding
   * missing intermediate powers to the cache.
   *
   * @param  cache  Cache of powers keyed by exponent.
   * @param  n      Requested exponent.
   */
  public static BigInteger cachedPowerOfTen(TreeMap cache, int n)
  {
    // Clears the low four bits. For example, n = 45 gives 32.
    int p16 = n & -1 << 4; // p16 = 16 * (n / 16)

    Map.Entry entry = cache.floorEntry(p16);
    int powerF = ((Integer) entry.getKey()).intValue();
    BigInteger valueF = (BigInteger) entry.getValue();

    if (powerF == p16)
    {
      return valueF;
    }

    // For example, p16 = 48 with floor key 32 gives r = 16. The remainder power is computed
    // recursively and memoized.
    int r = p16 - powerF;
    BigInteger valueR = (BigInteger) cache.get(r);
    if (valueR == null)
    {
      valueR = cachedPowerOfTen(cache, r);
      cache.put ( r, valueR );
    }

    return BigIntegerOps.multiply ( valueF, valueR );
  }

  /**
   * Creates a power-of-ten cache.
   */
  public static TreeMap createBaseCache()
  {
    TreeMap cache = new TreeMap();
    cache.put ( 0, BigInteger.ONE );
    cache.put ( 16, BigPowersOfTen.TEN_TO_THE_16 );

    return cache;
  }

  /**
   * Creates a cache of powers of ten for splitting the digit range between
   * {@code minScale} and {@code maxScale}. The powers are built as powers of
   * five and then shifted left by their exponent.
   *
   * @param  minScale
   *         Start of the range.
   *
   * @param  maxScale
   *         End of the range.
   */
  public static TreeMap createPowerCache(int minScale, int maxScale)
  {
    TreeMap cache = new TreeMap();
    // While filling, values are combined only by multiplication, so they stay powers of five. The
    // loop below shifts each by its key.
    cache.put(0, BigInteger.valueOf(5L));
    cache.put(16, FIVE_TO_THE_16);

    fillPowerCache(cache, minScale, maxScale);

    Iterator it = cache.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry entry = (Map.Entry) it.next();
      Integer power = (Integer) entry.getKey();
      BigInteger value = (BigInteger) entry.getValue();

      // 5^k << k = 10^k. setValue updates the entry in place, which is allowed during iteration.
      entry.setValue(value.shiftLeft(power.intValue()));
    }

    return cache;
  }

  public static void fillPowerCache(TreeMap cache, int min, int max)
  {
    // Ranges of 18 digits or fewer get no split power.
    if (max - min > 18)
    {
      int mid = midpoint ( min, max );
      int otherMid = max - mid;

      // A split already cached means this subrange was already filled.
      if (!cache.containsKey(otherMid))
      {
        fillPowerCache(cache, min, mid);
        fillPowerCache(cache, mid, max);

        cache.put ( otherMid, cachedPowerOfTen(cache, otherMid) );
      }
    }
  }

  public static int midpoint(int min, int max)
  {
    // Rounds the upper part up to a multiple of 16. For min 0 and max 100: 100 - 50 = 50, rounded
    // up to 64, so the midpoint is 36.
    return (max - (
      // Ceiling of (max - middle) / 16, times 16
      (((max - (max + min >>> 1) + (1 << 4)) - 1) >> 4)
      << 4)
    );
  }

  /**
   * Calculates the high half of the 128-bit unsigned product of two unsigned
   * 64-bit numbers x and y.
   */
  public static long unsignedMultiplyHigh(long x, long y)
  {
    // Works on 32-bit halves. zu is at most (2^32-1)^2 + 2(2^32-1) = 2^64-1, so the middle sum
    // cannot overflow unsigned 64 bits.
    long x0 = x & 0xFFFFFFFFL, x1 = x >>> 32;
    long y0 = y & 0xFFFFFFFFL, y1 = y >>> 32;
    long z2 = x0 * y1;
    long zu = x1 * y0 + (x0 * y0 >>> 32) + (z2 & 0xFFFFFFFFL);

    return x1 * y1 + (zu >>> 32) + (z2 >>> 32);
  }
}
