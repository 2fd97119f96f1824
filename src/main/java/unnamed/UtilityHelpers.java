/*
 * Gathers unrelated small callbacks and static helpers. One instance can act as a DRM session
 * reference, a transport transformer, an image event-listener factory, a player listener event and
 * a task continuation. Of these, only then reads type. The static methods read inset sides, set
 * builder times or cutout mode, cast to AdaptiveIconDrawable, and throw exceptions with built
 * messages.
 */
package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.graphics.Insets;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import coil3.EventListener;
import coil3.request.ImageRequest;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.time.Instant;

import kotlin.text.Charsets;

public final class UtilityHelpers implements DrmSessionManager.DrmSessionReference, Transformer, EventListener.Factory, ListenerSet.Event, Continuation {
    /**
     * Only then reads this: 17 yields 403 and any other value yields -1.
     */
    public final int type;

    public UtilityHelpers(int type) {
        this.type = type;
    }

    /**
     * The logger argument is ignored; type is fixed at 12, so then returns -1 for such instances.
     */
    public UtilityHelpers(EventGDTLogger logger) {
        this.type = 12;
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setActivationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    /**
     * Throws ClassCastException when the object is not an AdaptiveIconDrawable.
     */
    public static AdaptiveIconDrawable asAdaptiveIconDrawable(Object drawable) {
        return (AdaptiveIconDrawable) drawable;
    }

    /**
     * Returns the class literal without creating any WindowMetrics.
     */
    public static Class getWindowMetricsClass() {
        return WindowMetrics.class;
    }

    public static int getBottomInset(Insets insets) {
        return insets.bottom;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setExpirationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    @Override // coil3.EventListener.Factory
    public final EventListener create(ImageRequest imageRequest) {
        // Ignores the request and gives the shared no-op listener for every image.
        return EventListener.NONE;
    }

    /**
     * Sends each listener a playback error that wraps a release-timeout ExoTimeoutException,
     * tagged with the timeout error code.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
    }

    /**
     * Releasing the reference does nothing.
     */
    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // For example, type 17 gives 403 and type 12 gives -1; the task is never inspected.
        return Integer.valueOf(this.type != 17 ? -1 : 403);
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object event) {
        SessionEvent sessionEvent = (SessionEvent) event;
        EventGDTLogger.Companion companion = EventGDTLogger.Companion;
        // Encodes the event to a string with the shared session event encoder.
        String encode = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(sessionEvent);
        // getClass() throws NullPointerException at once if the encoder returned null.
        encode.getClass();
        // Logs only the event type name, at debug level, under the FirebaseSessions tag.
        Log.d("FirebaseSessions", "Session Event Type: " + sessionEvent.getEventType().name());
        // The UTF-8 bytes of the encoded string are the payload handed on for transport.
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }

    /**
     * These helpers never return. Each message is prefix followed by the values in argument order;
     * for example, throwIllegalStateWithSuffix(5, "n=", "!") gives "n=5!".
     */
    public static void throwIllegalStateWithParts(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
        // For example, (1, "p", 2, 3, 4, 5) gives "p12345"; a null value is appended as "null".
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString());
    }

    public static void throwIllegalStateWithSuffix(Object value, String prefix, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The message is built the same way, and the given throwable becomes the SecurityException's
     * cause.
     */
    public static void throwSecurity(Throwable cause, Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new SecurityException(message, cause);
    }

    public static void throwRuntimeWithValue(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // Only the field is set; nothing here applies the params to a window.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
