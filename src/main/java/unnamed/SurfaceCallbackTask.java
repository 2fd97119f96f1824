/*
 * A Runnable that calls b on the target with "surfaceCreated" when kind is 0, or
 * "surfaceDestroyed" for any other kind. Each call passes a new empty String array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchb;

public final class SurfaceCallbackTask implements Runnable {
    public final int kind;
    public final zzchb target;

    public SurfaceCallbackTask(zzchb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String[] args = new String[0];
                target.b("surfaceCreated", args);
                return;
            }
            default: {
                String[] args = new String[0];
                target.b("surfaceDestroyed", args);
                return;
            }
        }
    }
}
