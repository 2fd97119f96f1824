/*
 * Forwards framework MediaRouter volume requests to the callback of a router implementation. It
 * holds that implementation only weakly and passes on just the volume value, ignoring the route.
 */
package unnamed;

import android.media.MediaRouter;

import androidx.mediarouter.media.MediaRouterUtils$VolumeCallback;

import java.lang.ref.WeakReference;

public final class VolumeCallbackAdapter implements MediaRouterUtils$VolumeCallback {
    /**
     * A weak reference, so this adapter does not keep the implementation alive once nothing else
     * holds it.
     */
    private final WeakReference<RouterImpl> mImplWeak;

    public VolumeCallbackAdapter(RouterImpl impl) {
        this.mImplWeak = new WeakReference<>(impl);
    }

    @Override
    public final void onVolumeSetRequest(MediaRouter.RouteInfo routeInfo, int i) {
        // If the implementation has been collected or has no callback, the request is dropped
        // without error.
        RouterImplBase impl = this.mImplWeak.get();
        if (impl != null) {
            androidx.mediarouter.media.f callback = impl.callback;
            if (callback != null) {
                callback.onVolumeSetRequest(i);
            }
        }
    }

    @Override
    public final void onVolumeUpdateRequest(MediaRouter.RouteInfo routeInfo, int i) {
        // Same checks as onVolumeSetRequest, and i is forwarded unchanged.
        RouterImplBase impl = this.mImplWeak.get();
        if (impl != null) {
            androidx.mediarouter.media.f callback = impl.callback;
            if (callback != null) {
                callback.onVolumeUpdateRequest(i);
            }
        }
    }
}
