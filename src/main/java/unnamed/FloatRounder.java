package unnamed;

/** Rounds a float dimension to whole pixels, halves up (as Kotlin's roundToInt). */
public final class FloatRounder {
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
