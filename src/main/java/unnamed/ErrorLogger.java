/*
 * Static helpers assemble exception messages from their arguments, and one shared object also
 * serves two callbacks. onApplyWindowInsets turns system-bar insets into padding and margin or
 * clears the margin, depending on mode. onComplete accepts a finished task and does nothing with
 * it.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.EOFException;

/**
 * One object serves several callback interfaces. Only onApplyWindowInsets reads mode. The static
 * helpers build a message and always throw. (The library callbacks that shared this class come
 * from their own libraries.)
 */
public final class ErrorLogger implements OnApplyWindowInsetsListener, OnCompleteListener {
    /**
     * Selects the insets behaviour: 2 applies the insets, and every other value clears the bottom
     * margin.
     */
    public final int mode;

    public ErrorLogger(int mode) {
        this.mode = mode;
    }

    /**
     * An unchecked cast; an argument that is not a Source throws ClassCastException here.
     */
    public static ImageDecoder.Source toImageDecoderSource(Object obj) {
        return (ImageDecoder.Source)obj;
    }

    public static void throwEofException() throws EOFException {
        throw new EOFException();
    }

    public static void throwInvalidWeight(float weightVal, Object extraInfo) {
        // For example, weight -1.0 with extra "!" yields "invalid weight -1.0!", and a null extra
        // appends "null".
        String msg = "invalid weight " + weightVal + extraInfo;
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwIllegalArgumentFromParts(int charValue, String msg, Object a, Object b, Object c) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        // The int is appended as a single character, so 65 adds 'A' rather than the digits 6 and
        // 5.
        sb.append((char)charValue);
        String result = sb.toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwNewlineNotFound(long limit, Object content) throws EOFException {
        // The message ends with an ellipsis character; a limit of 5 and content abc give the text
        // \n not found: limit=5 content=abc….
        String message = "\\n not found: limit=" + limit + " content=" + content + '…';
        throw new java.io.EOFException(message);
    }

    public static void throwAlreadyAttached(Fragment fragment, String prefix) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder(prefix);
        sb.append(fragment.toString());
        String msg = sb.append(" is already attached to a FragmentManager.").toString();
        throw new java.lang.IllegalStateException(msg);
    }

    public static void throwAssertion(Object detail) {
        throw new java.lang.AssertionError(detail);
    }

    /**
     * Appends prefix, start, source and end with no separators, so prefix "bad ", start 2, source
     * "-" and end 5 give "bad 2-5".
     */
    public static void throwIllegalArgumentWithIndices(Object source, int start, int end, String prefix) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder(prefix);
        sb.append(start);
        sb.append(source);
        sb.append(end);
        throw new java.lang.IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateMessage(Object value, String prefix) {
        String msg = new java.lang.StringBuilder(prefix).append(value).toString();
        throw new java.lang.IllegalStateException(msg);
    }

    /**
     * Appends to the caller's builder in place, so that StringBuilder still holds the value after
     * the throw.
     */
    public static void throwNumberFormatFromBuilder(Object value, StringBuilder sb) {
        String message = sb.append(value).toString();
        throw new NumberFormatException(message);
    }

    public static void throwIllegalStateWithFloats(String prefix, float value1, Object value2, float value3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value1);
        sb.append(value2);
        sb.append(value3);
        // The closing parenthesis follows the three values, so prefix "size(" with 1.0, ", " and
        // 2.0 gives "size(1.0, 2.0)".
        sb.append(")");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentWithCause(String msg, Object a, Object b, Object c, Throwable cause) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder(msg);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        // The cause is kept on the exception, so its stack trace travels with the message.
        throw new java.lang.IllegalArgumentException(sb.toString(), cause);
    }

    public static void throwIllegalArgumentCause(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    public static void throwNumberFormatMessage(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        String msg = sb.toString();
        throw new NumberFormatException(msg);
    }

    public static void throwIllegalArgumentMessage(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        String msg = sb.toString();
        throw new IllegalArgumentException(msg);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch(this.mode) {
            case 2: {
                // Only the system-bar insets are read; their top becomes the view's top padding
                // and their bottom becomes its bottom margin.
                androidx.core.graphics.Insets systemWindowInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(0, systemWindowInsets.top, 0, 0);
                // Throws ClassCastException if the view's layout params are not margin-based.
                android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams();
                marginLayoutParams.bottomMargin = systemWindowInsets.bottom;
                view.setLayoutParams(marginLayoutParams);
                // Returning CONSUMED stops these insets from being passed further to the view's
                // children.
                WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;
                return consumed;
            }
        }

        // Other modes reset the bottom margin and return the insets unchanged, so they continue
        // down the hierarchy.
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams();
        marginLayoutParams.bottomMargin = 0;
        view.setLayoutParams(marginLayoutParams);
        return windowInsetsCompat;
    }

    /**
     * Accepts task completion with no effect, whether the task succeeded or failed.
     */
    @Override
    public void onComplete(Task task) {
    }
}
