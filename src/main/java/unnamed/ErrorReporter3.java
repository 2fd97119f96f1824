package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure reports of the view-binding classes, plus two small listeners picked by number.
 * Every static report throws a NullPointerException carrying the message: a binding whose
 * required view is missing can not be built.
 */
public final class ErrorReporter3 implements Response.ErrorListener, OnApplyWindowInsetsListener {
    private static final String TAG = "ErrorReporter3";

    private final int kind;

    /** 26: bottom-bar window insets; 27: album download error. */
    public ErrorReporter3(int kind) {
        this.kind = kind;
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 27: the album stays as it is; the failure is only logged.
        Log.e(TAG, "download failed (" + kind + "): " + error);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 26: the bottom bar keeps clear of the navigation bar.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
        return insets;
    }
}
