/*
 * Parses a slice of a CharSequence into a BigDecimal. parseDecimal scans an optional sign, integer
 * digits, an optional '.' with a fraction and an optional exponent, and records index bounds for
 * each. checkParsedInput judges those bounds, then toBigDecimal builds the unscaled integer and
 * sets the scale to minus the exponent. Runs of zeros and digits are read eight characters at a
 * time before a per-character finish.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.TreeMap;

public final class DecimalParser extends BigDecimalParserBase
{
    public static BigDecimal parseDecimal(CharSequence sequence, int start, int length)
    {
        int end = start + length;
        char c = ParseUtil.charAtOrZero(sequence, start, end);
        boolean isNegative;

        if (c == '-') {
            isNegative = true;
        } else {
            isNegative = false;
        }

        // A sign moves start past itself, and a sign with nothing after it is reported as illegal
        // syntax.
        if (isNegative || c == '+') {
            start++;

            c = ParseUtil.charAtOrZero(sequence, start, end);

            if (c == '\0') {
                ErrorReporter3.fail("illegal syntax");
                return null;
            }
        }

        // skip leading zeros, eight characters at a time
        int integerStart = start;
        int chunkLimit;

        while (true) {
            chunkLimit = end - 8;

            if (integerStart >= chunkLimit) {
                break;
            }

            boolean isZeroChunk = true;

            for (int i = 0; i < 8; i++) {
                isZeroChunk &= '0' == sequence.charAt(i + integerStart);
            }

            if (!isZeroChunk) {
                break;
            }

            integerStart += 8;
        }

        // Finishes the zero skip one character at a time. The chunked loops stop at chunkLimit,
        // which stays end - 8 for every later block, so charAt never reads past end.
        for (; integerStart < end && sequence.charAt(integerStart) == '0'; integerStart++) {}

        int cursor;

        for (cursor = integerStart; cursor < chunkLimit; cursor += 8) {
            boolean isDigitChunk = true;

            for (int i = 0; i < 8; i++) {
                isDigitChunk &= AbstractRxStub.isDigit(sequence.charAt(i + cursor));
            }

            if (!isDigitChunk) {
                break;
            }
        }

        // cursor ends at the first non-digit, and c keeps the last character read for the point
        // and exponent checks below.
        for (; cursor < end; cursor++) {
            c = sequence.charAt(cursor);

            if (!AbstractRxStub.isDigit(c)) {
                break;
            }
        }

        int fractionStart;
        int decimalPoint;

        // Leading fraction zeros are skipped too, so fractionStart is the first non-zero fraction
        // digit. For "1.05" decimalPoint is 1, fractionStart is 3 and cursor ends at 4.
        if (c == '.') {
            for (fractionStart = cursor + 1; fractionStart < chunkLimit; fractionStart += 8) {
                boolean isZeroChunk = true;

                for (int i = 0; i < 8; i++) {
                    isZeroChunk &= '0' == sequence.charAt(i + fractionStart);
                }

                if (!isZeroChunk) {
                    break;
                }
            }

            for (; fractionStart < end && sequence.charAt(fractionStart) == '0'; fractionStart++) {}

            int fractionEnd;

            for (fractionEnd = fractionStart; fractionEnd < chunkLimit; fractionEnd += 8) {
                boolean isDigitChunk = true;

                for (int i = 0; i < 8; i++) {
                    isDigitChunk &= AbstractRxStub.isDigit(sequence.charAt(i + fractionEnd));
                }

                if (!isDigitChunk) {
                    break;
                }
            }

            for (; fractionEnd < end; fractionEnd++) {
                c = sequence.charAt(fractionEnd);

                if (!AbstractRxStub.isDigit(c)) {
                    break;
                }
            }

            decimalPoint = cursor;
            cursor = fractionEnd;
        } else {
            fractionStart = -1;
            decimalPoint = -1;
        }

        long exponentValue = 0L;
        int digitCount;
        long exponent;

        // Without a point, decimalPoint and fractionStart both move to cursor, which leaves an
        // empty fraction. For "1.05" digitCount is 4 - 0 - 1 = 3 and exponent is 1 - 4 + 1 = -2.
        if (decimalPoint < 0) {
            digitCount = cursor - integerStart;
            exponent = 0L;
            fractionStart = cursor;
            decimalPoint = fractionStart;
        } else {
            digitCount = integerStart == decimalPoint ? cursor - fractionStart : cursor - integerStart - 1;
            exponent = decimalPoint - cursor + 1;
        }

        boolean illegal;
        int index;

        // OR-ing 0x20 folds ASCII 'E' onto 'e' (101), so either letter starts an exponent.
        if ((c | 0x20) == 101) {
            index = cursor + 1;
            char expChar = ParseUtil.charAtOrZero(sequence, index, end);
            boolean expNeg;

            if (expChar == '-') {
                expNeg = true;
            } else {
                expNeg = false;
            }

            if (expNeg || expChar == '+') {
                index = cursor + 2;
                expChar = ParseUtil.charAtOrZero(sequence, index, end);
            }

            illegal = !AbstractRxStub.isDigit(expChar);

            do {
                // Growth stops once the value reaches Integer.MAX_VALUE, so a long run of exponent
                // digits cannot overflow the long, and the later digits are still consumed.
                if (exponentValue < 2147483647L) {
                    exponentValue = exponentValue * 10L + expChar - 48L;
                }

                index++;
                expChar = ParseUtil.charAtOrZero(sequence, index, end);
            } while (AbstractRxStub.isDigit(expChar));

            exponent += expNeg ? -exponentValue : exponentValue;
        } else {
            index = cursor;
            illegal = false;
            cursor = end;
        }

        // The extra flag catches a mantissa with no digits and no point, such as "e5", where
        // start, decimalPoint and cursor are all 0.
        BigDecimalParserBase.checkParsedInput(index, end, digitCount, exponent, illegal | (start == decimalPoint && decimalPoint == cursor));

        return toBigDecimal(sequence, integerStart, decimalPoint, fractionStart, cursor, isNegative, (int) exponent);
    }

    public static BigDecimal toBigDecimal(CharSequence sequence, int integerStart, int decimalPoint, int fractionStart, int fractionEnd, boolean isNegative, int exponent)
    {
        int fractionDigits = fractionEnd - decimalPoint - 1;
        int fractionLength = fractionEnd - fractionStart;
        int integerLength = decimalPoint - integerStart;
        TreeMap powersOfTen = null;
        BigInteger unscaled;

        // Runs of more than 400 digits go through a power-of-ten cache, which the fraction branch
        // reuses if the integer branch made one.
        if (integerLength > 0) {
            if (integerLength > 400) {
                powersOfTen = BigPowersOfTen.createBaseCache();
                BigPowersOfTen.fillPowerCache(powersOfTen, integerStart, decimalPoint);
                unscaled = ViewFactory.parseDigitsWithPowers(sequence, integerStart, decimalPoint, powersOfTen);
            } else {
                unscaled = ViewFactory.parseDigits(sequence, integerStart, decimalPoint);
            }
        } else {
            unscaled = BigInteger.ZERO;
        }

        if (fractionDigits > 0) {
            BigInteger fractionUnscaled;

            if (fractionLength > 400) {
                if (powersOfTen == null) {
                    powersOfTen = BigPowersOfTen.createBaseCache();
                }
                BigPowersOfTen.fillPowerCache(powersOfTen, fractionStart, fractionEnd);
                fractionUnscaled = ViewFactory.parseDigitsWithPowers(sequence, fractionStart, fractionEnd, powersOfTen);
            } else {
                fractionUnscaled = ViewFactory.parseDigits(sequence, fractionStart, fractionEnd);
            }

            // fractionDigits counts the skipped fraction zeros, so "1.05" gives 1 * 100 + 5 = 105,
            // and scale 2 makes 1.05.
            unscaled = unscaled.signum() != 0 ? BigIntegerOps.multiply(unscaled, BigPowersOfTen.powerOfTen(powersOfTen, fractionDigits)).add(fractionUnscaled) : fractionUnscaled;
        }

        // BigInteger has no negative zero, so "-0.0" comes out as an unsigned 0.0.
        return new BigDecimal(isNegative ? unscaled.negate() : unscaled, -exponent);
    }
}
