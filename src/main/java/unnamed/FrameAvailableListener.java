/*
 * Forwards each SurfaceTexture frame-available callback to
 * FrameSurfaceProducer.handleFrameAvailable for the producer given at construction. The texture
 * argument is not used.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameSurfaceProducer owner;

    public FrameAvailableListener(FrameSurfaceProducer frameSurfaceProducer) {
        this.owner = frameSurfaceProducer;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture it) {
        FrameSurfaceProducer.handleFrameAvailable(this.owner);
    }
}
