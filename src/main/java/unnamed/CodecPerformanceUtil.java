package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;

/**
 * Utility related to decoder performance point capabilities.
 */
public abstract class CodecPerformanceUtil {

    /**
     * Three states: null and false both allow querying, and only true skips it.
     */
    private static Boolean shouldIgnorePerformancePoints;

    /**
     * Returns the stored flag, which may be {@code null} if it was never set.
     */
    public static Boolean getShouldIgnorePerformancePoints() {
        return shouldIgnorePerformancePoints;
    }

    /**
     * Sets whether performance points should be ignored when querying video capabilities.
     */
    public static void setShouldIgnorePerformancePoints(Boolean shouldIgnorePerformancePoints) {
        CodecPerformanceUtil.shouldIgnorePerformancePoints = shouldIgnorePerformancePoints;
    }

    // Performance points are only queried on Android 10 and above, unless they are to be ignored.
    public static int queryPerformancePoints(
            MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (shouldIgnorePerformancePoints == null || !shouldIgnorePerformancePoints)) {
            return androidx.media3.exoplayer.mediacodec.d.a(videoCapabilities, width, height, frameRate);
        }
        // Returned below Android 10 and whenever ignoring is set to true, so callers get 0 without
        // any query being made.
        return 0;
    }
}
