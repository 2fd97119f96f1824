/*
 * A Runnable carrying a MediaController for a MediaControllerFuture. Mode 0 hands the controller
 * to the owner's handleController. Any other mode releases the controller only when the owner
 * reports it has been cancelled; otherwise it leaves the controller as is.
 */
package unnamed;

import androidx.media3.session.MediaController;

public final class SessionControllerTask implements Runnable {
    public final int mode;
    public final MediaController controller;
    public final MediaControllerFuture owner;

    public SessionControllerTask(MediaControllerFuture owner, MediaController controller, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                owner.handleController(controller);
                return;
            default:
                // Release the controller if nobody is waiting for it anymore.
                if (owner.isCancelled()) {
                    controller.release();
                }
                return;
        }
    }
}
