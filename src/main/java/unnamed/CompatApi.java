/*
 * Small static helpers that each read or write one Configuration field, return one constant, cast
 * an Object to a platform type or throw. One instance also acts as a listener event whose kind
 * picks the callback. The same object serves as a spacing alignment calculator and an AutoCloser
 * clock, and those two roles ignore kind.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioDescriptor;
import android.media.AudioFocusRequest;
import android.os.SystemClock;
import android.view.autofill.AutofillId;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.room.support.AutoCloser;

import java.util.ConcurrentModificationException;

public final class CompatApi implements Arrangement.SpacingAlignmentCalculator, ListenerSet.Event, AutoCloser.Watch {
    /**
     * Selects the callback in invoke(): 23 to 26 map to the four AudioOutput.Listener events, and
     * every other value maps to onFormatSupportChanged.
     */
    public final int kind;

    public CompatApi(int i) {
        this.kind = i;
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static BlendMode getLightenBlendMode() {
        return BlendMode.LIGHTEN;
    }

    /**
     * Each of these casts throws ClassCastException for an object of another type;
     * isAnimatedImageDrawable can test first.
     */
    public static AnimatedImageDrawable toAnimatedImageDrawable(Object obj) {
        return (AnimatedImageDrawable) obj;
    }

    public static AudioDescriptor toAudioDescriptor(Object obj) {
        return (AudioDescriptor) obj;
    }

    public static AudioFocusRequest toAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static AutofillId toAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * The throw helpers never return normally, so callers can use a call to them where a throw
     * statement would go.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static BlendMode getColorDodgeBlendMode() {
        return BlendMode.COLOR_DODGE;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static boolean isAnimatedImageDrawable(Object obj) {
        return obj instanceof AnimatedImageDrawable;
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        Arrangement arrangement = Arrangement.INSTANCE;
        // Places a zero-size item at the start of a space i wide, so the result depends only on i
        // and the layout direction.
        return Alignment.Companion_2.getStart().align(0, i, layoutDirection);
    }

    @Override
    public long getMillis() {
        AutoCloser.Companion companion = AutoCloser.Companion;
        // Uptime in milliseconds stops while the device is in deep sleep, so intervals measured
        // with it leave out sleep time.
        return SystemClock.uptimeMillis();
    }

    @Override
    public  void invoke(Object v) {
        switch (this.kind) {
            case 23:
                ((AudioOutput.Listener) v).onUnderrun();
                return;
            case 24:
                ((AudioOutput.Listener) v).onReleased();
                return;
            case 25:
                ((AudioOutput.Listener) v).onOffloadDataRequest();
                return;
            case 26:
                ((AudioOutput.Listener) v).onOffloadPresentationEnded();
                return;
            default:
                ((AudioOutputProvider.Listener) v).onFormatSupportChanged();
        }


    }
}
