/*
 * Runs one deferred step on a MotionLayout: action 1 calls the static MotionLayout.o, and any
 * other action, 0 included, calls a() on what MotionLayout.f returns.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionLayoutRunnable implements Runnable {
    public final int action;
    public final MotionLayout layout;

    public MotionLayoutRunnable(MotionLayout motionLayout, int i) {
        this.action = i;
        this.layout = motionLayout;
    }

    @Override
    public final void run() {
        int i = this.action;
        MotionLayout motionLayout = this.layout;
        switch (i) {
            case 0:
                MotionLayout.f(motionLayout).a();
                return;
            case 1:
                MotionLayout.o(motionLayout);
                return;
            default:
                MotionLayout.f(motionLayout).a();
                return;
        }
    }
}
