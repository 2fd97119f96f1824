/*
 * Captures a t0 session, a controller and a type code, and run dispatches on that code. Case 0
 * calls q0 on the instance unless l0 returns true. Codes 1 to 8, and every other value, each pass
 * both stored objects to one static method of t0.
 */
package unnamed;

import androidx.media3.session.MediaSession;
import androidx.media3.session.t0;

/** Runs one of the session's controller actions, selected by {@code type}. */
public final class ControllerCommandTask implements Runnable {
    public final t0 session;
    public final MediaSession.ControllerInfo controller;
    /**
     * Codes 0 to 8 each have their own branch. Any other value, including a negative one, falls to
     * the default branch and calls t0.f.
     */
    public final int type;

    public ControllerCommandTask(t0 session, MediaSession.ControllerInfo controller, int type) {
        this.type = type;
        this.session = session;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                t0 sessionImpl = this.session;
                MediaSession.ControllerInfo controllerInfo = this.controller;
                // Only case 0 checks the instance first: q0 is skipped whenever l0 returns true.
                if (!sessionImpl.l0()) {
                    sessionImpl.q0(controllerInfo);
                    return;
                }
                return;
            case 1:
                t0.a(this.session, this.controller);
                return;
            case 2:
                t0.b(this.session, this.controller);
                return;
            case 3:
                t0.i(this.session, this.controller);
                return;
            case 4:
                t0.k(this.session, this.controller);
                return;
            case 5:
                t0.n(this.session, this.controller);
                return;
            case 6:
                t0.g(this.session, this.controller);
                return;
            case 7:
                t0.l(this.session, this.controller);
                return;
            case 8:
                t0.c(this.session, this.controller);
                return;
            default:
                t0.f(this.session, this.controller);
                return;
        }
    }
}
