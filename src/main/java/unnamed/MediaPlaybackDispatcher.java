/*
 * Bundles several small media3 callbacks in one class whose kind field picks the behavior of each
 * interface method. It also holds static helpers that cast to, or read from, platform media and
 * measurement types. priority scores codec infos, connect and onSessionCommand forward to session
 * objects, and invoke notifies Player.Listener instances. createProgressiveMediaExtractor ignores
 * kind. In each switch, only the kind values tested change behavior; every other value falls to
 * that method's default branch.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.media.MediaCodecInfo;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Build;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;

import com.google.common.collect.ImmutableMap;

public final class MediaPlaybackDispatcher implements KeyExtractor, ListenerSet.Event, ControllerConnector, ProgressiveMediaExtractor.Factory, SessionCommandListener {
    public final int kind;

    /**
     * The argument is ignored; kind is always 20, which onSessionCommand maps to a call of q.
     */
    public MediaPlaybackDispatcher(int value) {
        this.kind = 20;
    }

    /**
     * marker is ignored and only gives this overload a distinct signature.
     */
    public MediaPlaybackDispatcher(int kind, byte marker) {
        this.kind = kind;
    }

    /**
     * owner is not stored.
     */
    public MediaPlaybackDispatcher(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * The flag is ignored; kind is always 25.
     */
    public MediaPlaybackDispatcher(boolean flag) {
        this.kind = 25;
    }

    @Override
    public int priority(Object obj) {
        int score = 0;
        androidx.media3.exoplayer.mediacodec.MediaCodecInfo mediaCodecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj;
        switch (this.kind) {
            case 7:
                int codecUtilValue = MediaCodecUtil.a;
                if (!mediaCodecInfo.vendor) {
                    score = 1;
                }
                if (mediaCodecInfo.softwareOnly) {
                    score += 2;
                }
                return score;
            default:
                int codecUtilValueForName = MediaCodecUtil.a;
                String str = mediaCodecInfo.name;
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                if (Build.VERSION.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                return -1;
        }
    }

    @Override
    public void connect(androidx.media3.session.c0 c0Var) {
        switch (this.kind) {
            case 11:
                c0Var.s0();
                return;
            default:
                c0Var.Y().f(new DispatchRunnable(c0Var.Y(), 29));
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId, ImmutableMap.of());
    }

    @Override
    public void onSessionCommand(androidx.media3.session.p0 p0Var, int i) {
        switch (this.kind) {
            case 20:
                p0Var.q();
                return;
            case 21:
                p0Var.getClass();
                return;
            case 22:
                p0Var.getClass();
                return;
            case 23:
                p0Var.x();
                return;
            case 24:
                p0Var.getClass();
                return;
            case 25:
                p0Var.d();
                return;
            case 26:
                p0Var.getClass();
                return;
            case 27:
                p0Var.u();
                return;
            case 28:
                p0Var.r();
                return;
            default:
                p0Var.getClass();
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 9:
                ((Player.Listener) obj).onPlaybackStateChanged(1);
                return;
            default:
                ((Player.Listener) obj).onVolumeChanged(0.0f);
                return;
        }
    }

    /**
     * Each static helper from here down does one cast, field read, constant read or instanceof
     * check on a platform type. The casts throw ClassCastException for a non-null object of
     * another type.
     */
    public static long seekPointPosition(MediaParser.SeekPoint seekPoint) {
        return seekPoint.position;
    }

    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static ForegroundServiceStartNotAllowedException asForegroundServiceStartNotAllowedException(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static MediaParser.SeekPoint seekPointStart() {
        return MediaParser.SeekPoint.START;
    }

    public static MediaParser.SeekPoint asSeekPoint(Object obj) {
        return (MediaParser.SeekPoint) obj;
    }

    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static MediaMetricsManager asMediaMetricsManager(Object obj) {
        return (MediaMetricsManager) obj;
    }

    /**
     * The message is str followed by i, so ("bad index ", 5) gives "bad index 5"; the
     * three-argument form appends obj after i. Neither returns normally.
     */
    public static void throwIllegalArgument(int i, String str) {
        throw new IllegalArgumentException(str + i);
    }

    public static void throwIllegalArgument(Object obj, int i, String str) {
        throw new IllegalArgumentException(str + i + obj);
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }
}
