/*
 * Applies a stored width and height to a view when run; kind chooses which resize call is made.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzcgr;
import com.cyratra.android.TBLClassicUnit;

public final class ResizeRunnable implements Runnable {

    public final View view;
    public final int height;
    public final int width;

    // 0 resizes a Taboola widget, otherwise an ad view
    public final int kind;

    /**
     * The constructor takes width before height, and run passes them in that order to both resize
     * calls.
     */
    public ResizeRunnable(View view, int width, int height, int selector) {
        this.kind = selector;
        this.view = view;
        this.width = width;
        this.height = height;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((TBLClassicUnit) this.view).resizeWidget(this.width, this.height);
                break;
            }
            default: {
                zzcgr adView = (zzcgr) this.view;
                // When g() returns null, the resize is skipped without any error.
                if (adView.g() != null) {
                    adView.g().zzj(this.width, this.height);
                }
            }
        }
    }
}
