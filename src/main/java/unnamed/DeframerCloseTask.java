/*
 * Runnable that closes the deframer reached through ApplicationThreadDeframer.a. The mode fixed at
 * construction chooses whether it waits for pending messages or closes immediately.
 */
package unnamed;

import io.grpc.internal.ApplicationThreadDeframer;

public final class DeframerCloseTask implements Runnable {
    // 0 closes once pending messages are processed, anything else closes at once
    public final int mode;
    public final ApplicationThreadDeframer deframer;

    public DeframerCloseTask(ApplicationThreadDeframer applicationThreadDeframer, int i) {
        this.mode = i;
        this.deframer = applicationThreadDeframer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApplicationThreadDeframer applicationThreadDeframer = this.deframer;
        switch (this.mode) {
            case 0:
                ApplicationThreadDeframer.a(applicationThreadDeframer).closeWhenComplete();
                return;
            // Any mode other than 0, for example 1 or -1, takes the immediate close.
            default:
                ApplicationThreadDeframer.a(applicationThreadDeframer).close();
                return;
        }
    }
}
