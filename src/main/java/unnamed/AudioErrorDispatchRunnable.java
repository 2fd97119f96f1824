/*
 * Runnable that hands a stored exception to one of two static EventDispatcher methods, chosen by
 * the mode given at construction.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorDispatchRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int mode;
    public final Exception exception;

    public AudioErrorDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Exception exception = this.exception;
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        // Mode 0 calls h; every other mode value, not only 1, falls through to l, so an unexpected
        // mode still dispatches the exception.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.h(dispatcher, exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.l(dispatcher, exception);
                return;
        }
    }
}
