/*
 * Runs one of two actions on a DashMediaSource as a Runnable. A kind of 0 calls the source's p
 * method, and any other kind passes the source to the static DashMediaSource.a.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
    public final int kind;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource dashMediaSource, int kind) {
        this.kind = kind;
        this.source = dashMediaSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = DashMediaSource.DEFAULT_MEDIA_ID;
                this.source.p();
                return;
            default:
                DashMediaSource.a(this.source);
                return;
        }
    }
}
