/*
 * Besides the throw helpers, the class holds unchecked casts to platform types, a Class accessor
 * and an instanceof check. The two helpers that raise checked exceptions without a throws clause
 * do so through sneakyThrow. An instance acts as an insets listener whose behaviour depends on the
 * kind given at construction.
 */
package unnamed;

import android.os.ProfilingManager;
import android.text.PrecomputedText;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassifier;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.components.DependencyException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

/**
 * The throw* helpers build a message and throw, and none returns normally. An instance is also an
 * insets listener. (The comparison factory and double function that shared this class come from
 * their own libraries.)
 */
public final class FailureThrowers implements OnApplyWindowInsetsListener {

    public final int kind;

    public FailureThrowers(int kind) {
        this.kind = kind;
    }

    public static ProfilingManager toProfilingManager(Object o) {
        // Unchecked cast; an object of another type throws ClassCastException.
        return (ProfilingManager) o;
    }

    public static TextClassifier toTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    public static Class profilingManagerClass() {
        return ProfilingManager.class;
    }

    public static void throwEmptyRange(int maximumValue, int minimumValue) {
        // Maximum comes first. For example, (3, 5) reads "maximum 3 is less than minimum 5."
        String message = "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".";
        throw new IllegalArgumentException(message);
    }

    public static void throwContentLengthMismatch(int streamLength, long bodySize) {
        String message = "Content-Length (" + bodySize + ") and stream length (" + streamLength + ") disagree";
        // The IOException escapes undeclared through sneakyThrow. The message puts bodySize before
        // streamLength, which is the reverse of the parameter order.
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalStateWithIndex(int index, String message) {
        // The index follows the message with no separator, so ("bad ", 4) gives "bad 4".
        StringBuilder m = new StringBuilder(message).append(index);
        throw new IllegalStateException(m.toString());
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder m) {
        // This appends to the caller's own builder, so that builder keeps the index after the
        // throw.
        m.append(index);
        String message = m.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwProgressionEmpty(Object progression) {
        throw new NoSuchElementException("Progression " + progression + " is empty.");
    }

    public static void throwIllegalStateWithValues(Object value, int leading, int trailing, String prefix) {
        // Order is prefix, leading, value, trailing. Example: "x", 1, "a", 2 gives "x1a2".
        String message = new StringBuilder(prefix).append(leading).append(value).append(trailing).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithChar(Object value, int suffixChar, String prefix) {
        // The int is appended as a character, not a number. For example, ("a", 41, "f(") gives
        // "f(a)".
        String message = new StringBuilder(prefix).append(value).append((char) suffixChar).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithPair(Object value1, Object value2) {
        // String concatenation turns a null value into the text "null".
        String message = "" + value1 + value2;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithFour(Object v1, Object v2, Object v3, Object v4, String prefix) {
        String message = new StringBuilder(prefix).append(v1).append(v2).append(v3).append(v4).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithCause(Object v1, Object v2, Object v3, Throwable c) {
        String message = "" + v1 + v2 + v3;
        // The cause is kept so the original stack trace stays attached.
        throw new IllegalStateException(message, c);
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        StringBuilder m = new StringBuilder(prefix).append(value);
        String message = m.toString();
        throw new FileNotFoundException(message);
    }

    public static void throwDependencyException(Object v1, String prefix, Object v2) {
        // The order is prefix, v1, v2, which differs from the parameter order.
        StringBuilder m = new StringBuilder(prefix).append(v1).append(v2);
        String message = m.toString();
        throw new DependencyException(message);
    }

    public static void throwGeneralSecurity(String message, Throwable errorType) {
        // GeneralSecurityException is checked, yet this method declares nothing, because
        // sneakyThrow hides it.
        throw sneakyThrow(new GeneralSecurityException(message, errorType));
    }

    public static void throwIllegalStateAppended(StringBuilder m, Object first, Object second) {
        // Both values are appended to the caller's builder, which stays changed after the throw.
        m.append(first);
        m.append(second);
        String message = m.toString();
        throw new IllegalStateException(message);
    }

    public static boolean isPrecomputedText(Object obj) {
        // Returns false for null, since instanceof never matches null.
        return obj instanceof PrecomputedText;
    }

    public static void throwIOException(int suffixInt, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(suffixInt).toString();
        throw new IOException(message);
    }

    public static void throwRuntime(String message, Throwable ioe) {
        // The message and the cause are passed through unchanged.
        throw new RuntimeException(message, ioe);
    }

    public static void throwIllegalStateIndexed(int num, String prefix) {
        StringBuilder stringBuilder = new StringBuilder(prefix).append(num);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalStateSimple(int num, String prefix) {
        String message = new StringBuilder(prefix).append(num).toString();
        throw new IllegalStateException(message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Both kinds zero the bottom margin and return the insets without consuming them. Kind 15
        // also reads the system-bar insets, but only null-checks them; every other kind also
        // clears all padding.
        switch (kind) {
            case 15:
                view.getClass();
                insetsCompat.getClass();
                int systemBars = WindowInsetsCompat.Type.systemBars();
                Insets navigationInsets = insetsCompat.getInsets(systemBars);
                navigationInsets.getClass();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.getClass();
                // The view must have MarginLayoutParams; other layout params throw
                // ClassCastException, and missing ones throw NullPointerException at the getClass
                // call above.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.bottomMargin = 0;
                // setLayoutParams is what requests a new layout; changing the margin field alone
                // would not.
                view.setLayoutParams(marginLayoutParams);
                return insetsCompat;
            default:
                view.getClass();
                insetsCompat.getClass();
                view.setPadding(0, 0, 0, 0);
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                layoutParams2.getClass();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                marginLayoutParams2.bottomMargin = 0;
                view.setLayoutParams(marginLayoutParams2);
                return insetsCompat;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The declared return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
