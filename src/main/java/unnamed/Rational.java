/*
 * Holds a numerator and denominator and can approximate a double by continued fractions. The
 * constructor neither reduces the fraction nor normalises its sign.
 */
package unnamed;

public final class Rational {
    public final long numerator;
    public final long denominator;

    public Rational(long numerator, long denominator) {
        // A zero denominator gives 0/1, whatever numerator was passed.
        if (denominator == 0) {
            this.numerator = 0L;
            this.denominator = 1L;
        } else {
            this.numerator = numerator;
            this.denominator = denominator;
        }
    }

    public static Rational fromDouble(double d) {
        long numerator = 1L;
        // Magnitudes of 2^63 or more skip the loop and saturate to Long.MAX_VALUE/1 or
        // Long.MIN_VALUE/1.
        if (!(d >= 9.223372036854776E18d) && !(d <= -9.223372036854776E18d)) {
            double abs = Math.abs(d);
            // The tolerance is relative: the loop stops once a convergent differs from |d| by at
            // most 1e-8 times |d|.
            double tolerance = 1.0E-8d * abs;
            long denominator = 0L;
            long prevDenominator = 1L;
            double remainder = abs;
            long prevNumerator = 0L;
            // Continued-fraction expansion until a convergent lies within the tolerance.
            while (true) {
                double fraction = remainder % 1.0d;
                long term = (long) (remainder - fraction);
                long nextNumerator = prevNumerator + term * numerator;
                long nextDenominator = term * denominator + prevDenominator;
                remainder = 1.0d / fraction;
                prevNumerator = numerator;
                // For example, 0.75 yields the convergents 0/1, 1/1 and 3/4, and the third
                // matches, so the result is 3/4; -0.75 gives -3/4. Zero returns 0/1 on the first
                // step.
                if (!(Math.abs(abs - (double) nextNumerator / nextDenominator) > tolerance)) {
                    return new Rational(d < 0.0d ? -nextNumerator : nextNumerator, nextDenominator);
                }
                prevDenominator = denominator;
                numerator = nextNumerator;
                denominator = nextDenominator;
            }
        }
        return new Rational(d > 0.0d ? Long.MAX_VALUE : Long.MIN_VALUE, 1L);
    }

    @Override
    public final String toString() {
        return this.numerator + "/" + this.denominator;
    }
}
