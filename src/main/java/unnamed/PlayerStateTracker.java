/*
 * Polls a player's state and reports it at a fixed interval while a set of player conditions
 * holds. Each updateState call takes a snapshot of the tracked object, the window and item
 * indexes, the position and a clamped buffered amount, and compares it with the stored snapshot.
 * On a change it stores the new snapshot and calls zzk(1) then zzi(1, interval) on f(). If nothing
 * changed, it posts a zzfd once the interval has elapsed since the last change.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzfc;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzfl;

import java.util.Objects;

public final class PlayerStateTracker {
    public final zzfc player;
    private final int updateIntervalMs;
    private boolean hasLastState;
    private long lastUpdateTimeMs;
    @Nullable private Object lastTrackedObject;
    private int lastWindowIndex;
    private int lastItemIndex;
    private long lastPositionUs;
    private long lastBufferedUs;

    public PlayerStateTracker(zzfc player, int updateIntervalMs) {
        this.player = player;
        this.updateIntervalMs = updateIntervalMs;
    }

    public final void updateState() {
        zzfc player = this.player;
        // If any condition fails, zzk(1) is called only when a snapshot was held, and the snapshot
        // is dropped so the next passing call counts as a change.
        if (player.c().zzh() != 2 || !player.c().zzk() || player.c().zzi() != 0) {
            if (this.hasLastState) {
                player.f().zzk(1);
            }
            this.hasLastState = false;
            return;
        }
        zzbf timeline = player.c().zzq();
        Object trackedObject = timeline.zzg() ? null : timeline.zzf(player.c().zzr());
        int windowIndex = player.c().zzy();
        int itemIndex = player.c().zzz();
        long positionUs = player.c().zzv();
        long positionDelta = positionUs - player.c().zzu();
        // Clamped at zero twice: zzw 5000, zzv 3000 and zzu 1000 give a delta of 2000 and a result
        // of 3000; a negative delta counts as 0, and a delta over zzw yields 0.
        long max = Math.max(0L, player.c().zzw() - Math.max(0L, positionDelta));
        if (trackedObject != null && windowIndex == -1) {
            timeline.zzo(trackedObject, player.e());
            positionUs -= zzfl.zzr(0L);
            windowIndex = -1;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!this.hasLastState
                || !Objects.equals(trackedObject, this.lastTrackedObject)
                || windowIndex != this.lastWindowIndex
                || itemIndex != this.lastItemIndex
                || positionUs != this.lastPositionUs
                || max != this.lastBufferedUs) {
            this.hasLastState = true;
            this.lastUpdateTimeMs = elapsedRealtime;
            this.lastTrackedObject = trackedObject;
            this.lastWindowIndex = windowIndex;
            this.lastItemIndex = itemIndex;
            this.lastPositionUs = positionUs;
            this.lastBufferedUs = max;
            player.f().zzk(1);
            player.f().zzi(1, this.updateIntervalMs);
            return;
        }
        // State unchanged: report once the update interval has passed
        long sinceLastUpdateMs = elapsedRealtime - this.lastUpdateTimeMs;
        int intervalMs = this.updateIntervalMs;
        // lastUpdateTimeMs is not refreshed here, so once the interval has passed every later
        // unchanged call posts another message.
        if (sinceLastUpdateMs >= intervalMs) {
            player.d().zza(new zzfd(1, intervalMs));
        }
    }
}
