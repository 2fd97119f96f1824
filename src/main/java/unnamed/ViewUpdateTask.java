/*
 * Defers one call to target.d until the Runnable runs.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzdpo;

public final class ViewUpdateTask implements Runnable {
    private final zzdpo target;
    private final int index;
    private final View view;
    private final boolean visible;

    public ViewUpdateTask(zzdpo target, View view, boolean visible, int index) {
        this.target = target;
        this.view = view;
        this.visible = visible;
        this.index = index;
    }

    @Override
    public final void run() {
        // Arguments are passed as view, index, visible, which differs from the constructor's order
        // of view, visible, index.
        this.target.d(this.view, this.index, this.visible);
    }
}
