/*
 * Represents the vertical line x = xValue as a Guava LinearTransformation. It reports itself as
 * vertical and has no slope, so slope() and transform() throw IllegalStateException. inverse()
 * builds a HorizontalLinearTransformation once, passing 0.0, xValue and this, and keeps it in
 * inverseCache.
 */
package unnamed;

import com.google.common.math.LinearTransformation;

public final class VerticalLinearTransformation extends LinearTransformation {
    public HorizontalLinearTransformation inverseCache;
    public final double xValue;

    public VerticalLinearTransformation(double x) {
        this.xValue = x;
        this.inverseCache = null;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isHorizontal() {
        return false;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isVertical() {
        return true;
    }

    @Override // com.google.common.math.LinearTransformation
    public final double slope() {
        throw new IllegalStateException();
    }

    @Override // com.google.common.math.LinearTransformation
    public final String toString() {
        // %g prints six significant digits, so an xValue of 2 prints as x = 2.00000.
        return String.format("x = %g", Double.valueOf(this.xValue));
    }

    @Override // com.google.common.math.LinearTransformation
    public final double transform(double x) {
        throw new IllegalStateException();
    }

    @Override // com.google.common.math.LinearTransformation
    public final LinearTransformation inverse() {
        HorizontalLinearTransformation horizontalLinearTransformation = this.inverseCache;
        // Once the cache is filled, every later call returns that same object.
        if (horizontalLinearTransformation != null) {
            return horizontalLinearTransformation;
        }
        HorizontalLinearTransformation horizontalLinearTransformation2 = new HorizontalLinearTransformation(0.0d, this.xValue, this);
        this.inverseCache = horizontalLinearTransformation2;
        return horizontalLinearTransformation2;
    }

    /**
     * Takes a ready inverse, so the cache starts filled and inverse() never builds a new one for
     * this instance.
     */
    public VerticalLinearTransformation(double x, HorizontalLinearTransformation horizontalLinearTransformation) {
        this.xValue = x;
        this.inverseCache = horizontalLinearTransformation;
    }
}
