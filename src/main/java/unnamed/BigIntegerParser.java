/*
 * Parses a range of ASCII digit bytes, with an optional leading sign, into a BigInteger. Decimal
 * input of at most 18 digits is summed in a long. Longer decimal input skips leading zeros, builds
 * a power-of-ten cache with BigPowersOfTen.createPowerCache and hands the work to
 * AbstractRxStub.parseDecimal. Hex input goes to parseHex, which packs the digits into a byte
 * array for BigInteger. Any other radix decodes the bytes as ISO-8859-1 text and uses BigInteger's
 * own constructor.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

public final
class BigIntegerParser extends NumberParser
{
    /**
     * @see BigInteger#BigInteger(String, int)
     */
    public static BigInteger parseBigInteger(int s, int e, byte[] input, int radix)
      throws NumberFormatException
    {
      try
      {
        // p is used as the exclusive end of the digits throughout, and the sign test reads
        // input[s] directly.
        int p = ParseUtil.checkBounds(input.length, s, e);
        byte sign = input[s];
        boolean numIsNegative = sign == '-';
        int index = s;
        if ( numIsNegative || sign == '+' )
        {
          index = s + 1;
          // A sign is rejected when charAt yields 0 at the first position after it.
          if ( ParseUtil.charAt ( index, p, input ) == 0 )
          {
            throw new NumberFormatException( "illegal syntax" );
          }
        }

        switch (radix)
        {
          case 10:
          {
            int n = p - index;
            // Any 18-digit number is below 10^18, so it fits in a long and the multiply-add loop
            // below cannot overflow; 19 or more digits take the BigInteger path.
            if (n > 18)
            {
              int firstDigit = skipLeadingZeros(index, p, input);
              if (p - firstDigit > 646456993)
              {
                throw new NumberFormatException("value exceeds limits");
              }

              TreeMap cache = BigPowersOfTen.createPowerCache ( firstDigit, p );

              BigInteger bi = AbstractRxStub.parseDecimal ( input, firstDigit, p, cache );
              return numIsNegative ? bi.negate() : bi;
            }
            else
            {
              long result;
              // The first chunk takes n mod 8 digits so the rest splits evenly into 8-digit
              // groups; for "12345678901" (n=11) it reads 123, then 45678901, giving 123 * 10^8 +
              // 45678901.
              int e1 = (n & 7) + index;
              result = AbstractRxStub.parseDigits(index, e1, input);
              // A negative return from the digit parsers is treated as bad syntax; the flag is
              // combined without branching and checked once after the loop.
              boolean isValid = result >= 0;
              index = e1;
              // The remaining digits come in groups of eight.
              while (index < p)
              {
                e1 = index + 8;
                long root = AbstractRxStub.readLong(index, input);
                int digits = AbstractRxStub.parseEightDigits(root);
                isValid = isValid & digits >= 0;
                result = result * 100000000L + digits;
                index = e1;
              }

              if (isValid)
              {
                // Negating cannot overflow because result is below 10^18.
                return BigInteger.valueOf(numIsNegative ? -result : result);
              }

              throw new NumberFormatException( "illegal syntax" );
            }
          }

          case 16:
          {
            return parseHex(input, index, p, numIsNegative);
          }

          default:
          {
            return new BigInteger(new String(input, s, e, StandardCharsets.ISO_8859_1), radix);
          }
        }
      }
      catch (ArithmeticException ex)
      {
        NumberFormatException nfe = new NumberFormatException("value exceeds limits");
        nfe.initCause(ex);
        throw nfe;
      }
    }

    /**
     * Leading zeros are skipped, and the remaining count digits fill (count + 1) / 2 bytes after
     * one zero byte: 5 digits need 3 + 1 = 4 bytes. An odd count puts its first digit alone in
     * buf[1]. Digit pairs follow until the count left is a multiple of 8. The rest is read eight
     * digits at a time into 4-byte ints. For 13 digits that is 1 single digit, 2 pairs and 1 word,
     * filling buf[1..7] of an 8-byte array.
     */
    public static BigInteger parseHex(byte[] input, int begin, int end, boolean numIsNegative)
    {
      int limit = skipLeadingZeros(begin, end, input);
      int count = end - limit;
      // Reached when the range is empty or made only of '0' digits.
      if (count <= 0)
      {
        return BigInteger.ZERO;
      }

      if (count > 536870912)
      {
        ErrorReporter3.fail( "value exceeds limits" );
        return null;
      }

      // The leading zero byte keeps the two's-complement value non-negative.
      byte[] buf = new byte[(count + 1 >> 1) + 1];
      boolean invalid = false;

      byte[] values = ParseUtil.hexValues;
      int i = 1;
      byte highDigit;
      byte lowDigit;
      byte bite;
      // With an odd count the first digit has no partner, so it fills the low nibble of buf[1] and
      // pairing starts at buf[2].
      if ((count & 1) != 0)
      {
        bite = values[input[limit] & 0xFF];
        buf[1] = (byte) bite;
        invalid = invalid | bite < 0;
        limit += 1;
        i = 2;
      }

      int j = (end - limit & 7) + limit;
      while (limit < j)
      {
        highDigit = input[limit];
        lowDigit = input[limit + 1];

        highDigit = values[highDigit & 0xFF];
        lowDigit = values[lowDigit & 0xFF];

        // A bad digit maps to a negative value and can garble this byte, but the invalid flag
        // rejects the whole result before buf is used.
        bite = (byte) (highDigit << 4 | lowDigit);
        buf[i] = bite;

        invalid = invalid | highDigit < 0 | lowDigit < 0;
        limit += 2;
        i += 1;
      }

      while (limit < end)
      {
        // The first character goes in the top byte, so the most significant digit leads the word.
        long hexWord = (input[limit] & 0xFFL) << 56
                       | (input[limit + 1] & 0xFFL) << 48
                       | (input[limit + 2] & 0xFFL) << 40
                       | (input[limit + 3] & 0xFFL) << 32
                       | (input[limit + 4] & 0xFFL) << 24
                       | (input[limit + 5] & 0xFFL) << 16
                       | (input[limit + 6] & 0xFFL) << 8
                       | (input[limit + 7] & 0xFFL) << 0;
        hexWord = AbstractRxStub.parseEightHexDigits (hexWord);

        AbstractRxStub.writeInt(i, (int) hexWord, buf);
        // A negative result from parseEightHexDigits marks a bad digit somewhere in the eight.
        invalid = invalid | hexWord < 0;
        limit += 8;
        i += 4;
      }

      if (invalid)
      {
        ErrorReporter3.fail( "illegal syntax" );
        return null;
      }

      BigInteger bi = new BigInteger(buf);

      return numIsNegative ? bi.negate() : bi;
    }

    public static int skipLeadingZeros(int begin, int end, byte[] input)
    {
      // Eight '0' bytes (0x30 each) are skipped at once while more than eight bytes remain. The
      // byte loop then finishes the job, so an all-zero range returns end.
      while (begin < end - 8
             && AbstractRxStub.readLong(begin, input) == 0x3030303030303030L)
      {
        begin += 8;
      }

      while (begin < end && input[begin] == '0')
      {
        begin += 1;
      }

      return begin;
    }
}
