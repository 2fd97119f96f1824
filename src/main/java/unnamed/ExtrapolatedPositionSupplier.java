/*
 * Supplies a playback position projected from a snapshot, advancing the base position by elapsed
 * realtime scaled by speed.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

public final class ExtrapolatedPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final long basePosition;
    public final long baseTime;
    public final float speed;

    public ExtrapolatedPositionSupplier(long basePosition, long baseTime, float speed) {
        this.basePosition = basePosition;
        this.baseTime = baseTime;
        this.speed = speed;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        // For example, basePosition 1000, baseTime 5000, speed 1.5 and a current time of 7000 give
        // 1000 + (long)(2000 × 1.5) = 4000; the product is a float and the cast truncates it.
        return this.basePosition + ((long) ((SystemClock.elapsedRealtime() - this.baseTime) * this.speed));
    }
}
