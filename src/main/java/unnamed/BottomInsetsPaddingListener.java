/*
 * Pads a view's bottom edge by the system-bar inset when window insets are applied. It also holds
 * static helpers that return named android ColorSpace constants, cast an object to ColorSpace, and
 * throw IllegalStateException, AssertionError or IllegalArgumentException with a message built
 * from a prefix or a builder plus a value.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * onApplyWindowInsets pads a view by the bottom system bar inset. (The parser character predicate
 * that shared this class comes from its own library.)
 */
public final class BottomInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int variant;

    public BottomInsetsPaddingListener(int variant) {
        this.variant = variant;
    }

    public static final ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static final ColorSpace castToColorSpace(Object obj) {
        return (ColorSpace) obj;
    }

    /**
     * The message names the stream through its toString and the bad count; for example, result -2
     * gives "...returned invalid result: -2" followed by a second line.
     */
    public static void throwInvalidReadResult(int result, Object stream) {
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwAssertionError(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    /**
     * Appends to the caller's builder before throwing, so that builder still holds the full
     * message afterwards.
     */
    public static void throwIllegalArgumentAppended(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static final ColorSpace.Named getNtsc1953ColorSpace() {
        return ColorSpace.Named.NTSC_1953;
    }

    public static final ColorSpace.Named getAcesColorSpace() {
        return ColorSpace.Named.ACES;
    }

    public static final ColorSpace.Named getProPhotoRgbColorSpace() {
        return ColorSpace.Named.PRO_PHOTO_RGB;
    }

    public static final ColorSpace.Named getAdobeRgbColorSpace() {
        return ColorSpace.Named.ADOBE_RGB;
    }

    public static final ColorSpace.Named getSmpteCColorSpace() {
        return ColorSpace.Named.SMPTE_C;
    }

    public static final ColorSpace.Named getBt709ColorSpace() {
        return ColorSpace.Named.BT709;
    }

    public static final ColorSpace.Named getBt2020ColorSpace() {
        return ColorSpace.Named.BT2020;
    }

    public static final ColorSpace.Named getAcesCgColorSpace() {
        return ColorSpace.Named.ACESCG;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the bottom padding changes, and it is set to the systemBars bottom inset rather
        // than added to it, so repeated insets passes do not accumulate: a 48 px bar gives bottom
        // padding 48 each time. The same insets object is returned, so nothing is consumed.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        return insets;
    }
}
