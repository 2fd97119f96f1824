/*
 * A single class implements several unrelated callback interfaces, and the kind field chooses what
 * onCompleted and test do. The other methods need no instance: static helpers that cast a value or
 * throw an exception whose message joins a prefix and a value. evaluate, onStreamIdChanged and
 * translate ignore kind.
 */
package unnamed;

import android.net.http.HttpEngine;
import android.text.TextUtils;
import android.view.inputmethod.SelectRangeGesture;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ByteOrderValidator implements Id3Decoder.FramePredicate, ImaServerSideAdInsertionMediaSource.StreamEventListener,
        ImmutableSortedMap.Builder.KeyTranslator, BiFunction, Predicate, FeatureManager.Callback {
    /**
     * Read only by onCompleted and test. There, 23 and 24 choose reporting handlers and 19 and 20
     * choose predicates, and any other value takes the default branch.
     */
    public final int kind;

    public ByteOrderValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause. The method
     * never returns, and the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static HttpEngine toHttpEngine(Object value) {
        return (HttpEngine) value;
    }

    public static SelectRangeGesture toSelectRangeGesture(Object value) {
        return (SelectRangeGesture) value;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentWithChar(Object value, int ch, String str) {
        // The message is prefix, then value, then the int as a char. For example, str "bad ",
        // value 5 and ch 33 give "bad 5!".
        throw new IllegalArgumentException(str + value + (char) ch);
    }

    public static void throwIoException(Object value, String str) {
        // IOException is checked, yet this method declares nothing, because rethrowUnchecked lets
        // it escape anyway.
        throw rethrowUnchecked(new IOException(str + value));
    }

    public static void throwAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIllegalArgumentWithCause(Throwable th, Object value, String str) {
        throw new IllegalArgumentException(str + value, th);
    }

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalArgumentWithCharString(Object value, int ch, String str) {
        // Builds the same message as throwIllegalArgumentWithChar, and toString on a String
        // returns an equal string.
        throw new IllegalArgumentException((str + value + (char) ch).toString());
    }

    public static void throwIllegalState(Object value, String str) {
        throw new IllegalStateException(str + value);
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    public static void throwGeneralSecurity(Object value, String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str + value);
    }

    @Override
    public Object apply(Object installationId, Object tokenResult) {
        // Joins an installation id and its token result into one InstallationIdResult. Either cast
        // throws ClassCastException if the argument has another type.
        return InstallationIdResult.create((String) installationId, (InstallationTokenResult) tokenResult);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every frame, whatever the version or id values.
        return false;
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Every branch does nothing when enabled is false. Case 23 enables the crash handler, then
        // the crash-shield pair and thread check only if their own features are on too.
        switch (this.kind) {
            case 23:
                if (enabled) {
                    CrashHandler.Companion.enable();
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.enable();
                        CrashShieldHandler.enable();
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable();
                    }
                }
                break;
            case 24:
                if (enabled) {
                    ErrorReportHandler.enable();
                }
                break;
            default:
                if (enabled) {
                    ANRHandler.enable();
                }
                break;
        }
    }

    @Override
    public void onStreamIdChanged(MediaItem mediaItem, String str) {
    }

    @Override
    public boolean test(Object obj) {
        InstallationIdResult installationIdResult;
        switch (this.kind) {
            case 19:
                // Case 19 and the default both negate the Boolean. A null obj throws
                // NullPointerException when it is unboxed.
                return !((Boolean) obj).booleanValue();
            case 20:
                installationIdResult = (InstallationIdResult) obj;
                // True only when both the installation id and its token string are non-empty.
                return (TextUtils.isEmpty(installationIdResult.a()) || TextUtils.isEmpty(installationIdResult.b().getToken())) ? false : true;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override
    public Object translate(Object key) {
        // Identity translation: each key maps to itself.
        return key;
    }
}
