/*
 * Easing curve given by a cubic Bezier from (0,0) to (1,1), whose two control points are parsed
 * from a text spec. get finds the curve parameter whose x matches the input by bisection on
 * bezierX, then linearly interpolates bezierY between two parameters on either side of it. getDiff
 * runs the same search with a finer tolerance and returns the slope dy/dx.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CubicBezierEasing extends Easing {
    private static double sDError = 1.0E-4d;
    private static double sError = 0.01d;
    public final double x1;
    public final double x2;
    public final double y1;
    public final double y2;

    // Parses the four comma-separated values between the parentheses of the spec.
    public CubicBezierEasing(String str) {
        this.a = str;
        // Example: cubic(0.25, 0.1, 0.25, 1) gives x1 0.25, y1 0.1, x2 0.25 and y2 1; a spec with
        // fewer than three commas or no closing parenthesis makes substring throw.
        int open = str.indexOf(40);
        int firstComma = str.indexOf(44, open);
        this.x1 = Double.parseDouble(str.substring(open + 1, firstComma).trim());
        int secondComma = str.indexOf(44, firstComma + 1);
        this.y1 = Double.parseDouble(str.substring(firstComma + 1, secondComma).trim());
        int thirdComma = str.indexOf(44, secondComma + 1);
        this.x2 = Double.parseDouble(str.substring(secondComma + 1, thirdComma).trim());
        this.y2 = Double.parseDouble(str.substring(thirdComma + 1, str.indexOf(41, thirdComma + 1)).trim());
    }

    // Bezier curve with end points fixed at (0,0) and (1,1).
    public final double bezierX(double t) {
        double inverse = 1.0d - t;
        double threeInverse = 3.0d * inverse;
        // Computes 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3; at t 0.5 with x1 0.25 and x2 0.75 this is
        // 0.09375 + 0.28125 + 0.125 = 0.5.
        double firstTerm = this.x1 * (inverse * threeInverse * t);
        return (this.x2 * (threeInverse * t * t)) + firstTerm + (t * t * t);
    }

    public final double bezierY(double t) {
        double inverse = 1.0d - t;
        double threeInverse = 3.0d * inverse;
        double firstTerm = this.y1 * (inverse * threeInverse * t);
        return (this.y2 * (threeInverse * t * t)) + firstTerm + (t * t * t);
    }

    @Override // androidx.constraintlayout.core.motion.utils.Easing
    public final double get(double x) {
        // Inputs outside 0..1 are clamped to the end points, so no search runs for them.
        if (x <= 0.0d) {
            return 0.0d;
        }
        if (x >= 1.0d) {
            return 1.0d;
        }
        // Bisection search for the curve parameter whose x matches the input.
        double step = 0.5d;
        double t = 0.5d;
        // Step halves from 0.5 until it is at most sError: six passes leave it at 0.0078125, the
        // half-width of the interpolation interval below.
        while (step > sError) {
            double current = bezierX(t);
            step *= 0.5d;
            if (current < x) {
                t += step;
            } else {
                t -= step;
            }
        }
        double low = t - step;
        double xLow = bezierX(low);
        double high = t + step;
        double xHigh = bezierX(high);
        double yLow = bezierY(low);
        return (((x - xLow) * (bezierY(high) - yLow)) / (xHigh - xLow)) + yLow;
    }

    @Override // androidx.constraintlayout.core.motion.utils.Easing
    public final double getDiff(double x) {
        double step = 0.5d;
        double t = 0.5d;
        // With sDError the loop runs thirteen passes and ends at a step of about 0.000061, so the
        // slope is measured over a much narrower interval.
        while (step > sDError) {
            double current = bezierX(t);
            step *= 0.5d;
            if (current < x) {
                t += step;
            } else {
                t -= step;
            }
        }
        double low = t - step;
        double xLow = bezierX(low);
        double high = t + step;
        double xHigh = bezierX(high);
        double yLow = bezierY(low);
        return (bezierY(high) - yLow) / (xHigh - xLow);
    }
}
