/*
 * Adapts a CommandButton to two callbacks: as a Consumer it hands each value, cast to
 * ResultCallback4, to the button's g, and as g1 it answers d with the session's y0 given the
 * button's parameter as a Rating.
 */
package unnamed;

import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.g1;
import androidx.media3.session.t0;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class CommandButtonCallback implements g1, Consumer {
    public final CommandButton commandButton;

    public CommandButtonCallback(CommandButton commandButton) {
        this.commandButton = commandButton;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        this.commandButton.g((ResultCallback4) obj);
    }

    @Override // androidx.media3.session.g1
    public final ListenableFuture d(t0 session, MediaSession.ControllerInfo controllerInfo, int i) {
        // checkNotNull throws NullPointerException for a null parameter; the int argument is not
        // used.
        return session.y0(controllerInfo, (Rating) Preconditions.checkNotNull(this.commandButton.parameter));
    }
}
