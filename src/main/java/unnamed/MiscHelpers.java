/*
 * Gathers static helpers and four single-method callbacks. The static part casts or type-checks
 * objects against Android input-method gesture classes, and throws exceptions whose messages join
 * a string with the given values. The instance part turns a performance metric into bytes, returns
 * the result of a static Glide call, sets a view's bottom padding to zero when insets arrive, and
 * turns a messaging Bundle into a token or an IOException. The instance methods share no state, so
 * one object can serve all four interfaces.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory$GainmapDecoderWorkaroundStateCalculator;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.v1.PerfMetric;

import java.io.IOException;

public final class MiscHelpers implements Transformer, GlideSuppliers.GlideSupplier, Continuation, OnApplyWindowInsetsListener {
    /**
     * Unchecked casts like this and the other as... helpers raise ClassCastException on a wrong
     * type and pass null through as null.
     */
    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static DeleteGesture asDeleteGesture(Object obj) {
        return (DeleteGesture) obj;
    }

    public static DeleteRangeGesture asDeleteRangeGesture(Object obj) {
        return (DeleteRangeGesture) obj;
    }

    public static InsertGesture asInsertGesture(Object obj) {
        return (InsertGesture) obj;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object obj) {
        return (JoinOrSplitGesture) obj;
    }

    public static RemoveSpaceGesture asRemoveSpaceGesture(Object obj) {
        return (RemoveSpaceGesture) obj;
    }

    public static SelectGesture asSelectGesture(Object obj) {
        return (SelectGesture) obj;
    }

    /**
     * Joins the three values' string forms with no separator, and a null value shows as the text
     * null; for example, "a", 1, null gives the message a1null.
     */
    public static void throwIllegalArgument(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    /**
     * The trailing String is the message prefix and the four objects follow it in order; for
     * example, 1, 2, 3, 4 with "bad: " gives bad: 1234.
     */
    public static void throwIllegalArgumentFormatted(Object obj, Object obj2, Object obj3, Object obj4, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The message is str, then obj, then obj2 through obj5, with no separators.
     */
    public static void throwIllegalArgumentWithDetails(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * The double is appended in Java's default form; for example, "rate " and 0.5 give rate 0.5.
     */
    public static void throwIllegalArgumentWithValue(String str, double d) {
        throw new IllegalArgumentException(new StringBuilder(str).append(d).toString());
    }

    /**
     * Keeps th as the cause of the new exception.
     */
    public static void throwIllegalState(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    /**
     * The is... helpers use instanceof, so null gives false.
     */
    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    /**
     * Same message layout as throwIllegalArgumentFormatted, but it raises IllegalStateException.
     */
    public static void throwIllegalStateFormatted(Object obj, Object obj2, Object obj3, Object obj4, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * Callers get an IOException even though no throws clause is declared. Because sneakyThrow
     * never returns normally, the outer throw is never reached.
     */
    public static void throwIoException(String str) {
        // throws the checked exception without declaring it
        throw MiscHelpers.<RuntimeException>sneakyThrow(new IOException(str));
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static boolean isJoinOrSplitGesture(Object obj) {
        return obj instanceof JoinOrSplitGesture;
    }

    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    public static boolean isRemoveSpaceGesture(Object obj) {
        return obj instanceof RemoveSpaceGesture;
    }

    public static boolean isDeleteGesture(Object obj) {
        return obj instanceof DeleteGesture;
    }

    /**
     * Expects a PerfMetric and returns its serialized protobuf bytes; any other type fails the
     * cast.
     */
    @Override
    public Object apply(Object obj) {
        return ((PerfMetric) obj).toByteArray();
    }

    /**
     * Makes the static Glide call on every get; nothing is cached here.
     */
    @Override
    public Object get() {
        return GlideBitmapFactory$GainmapDecoderWorkaroundStateCalculator.a();
    }

    /**
     * Keeps the left, top and right padding, sets the bottom to 0, and returns the same insets
     * object to the caller.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        return insets;
    }

    /**
     * Turns a messaging request's result Bundle into a string, or an IOException, by checking the
     * keys in this order: registration_id, then unregistered, then error. Example: error=RST
     * throws INSTANCE_ID_RESET; error=X throws X; a Bundle with none of the three keys logs a
     * warning and throws SERVICE_NOT_AVAILABLE, as does a null result.
     */
    @Override
    public Object then(Task task) throws Exception {
        // getResult with IOException.class rethrows a task's IOException failure as that exception
        // and does not wrap it.
        Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (result != null) {
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            if (!"RST".equals(error)) {
                if (error != null) {
                    throwIoException(error);
                    // The return null statements after throwIoException are never reached; they
                    // only end each branch.
                    return null;
                }
                // The new Throwable puts a stack trace into the warning without being thrown.
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throwIoException("SERVICE_NOT_AVAILABLE");
                return null;
            }
            throwIoException("INSTANCE_ID_RESET");
            return null;
        }
        throwIoException("SERVICE_NOT_AVAILABLE");
        return null;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown as it
     * is. T is inferred as RuntimeException at the call site, so no throws clause is needed there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
