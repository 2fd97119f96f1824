/*
 * MediaRouter.Callback subclass that overrides nothing and keeps all inherited behaviour.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

public final class EmptyMediaRouterCallback extends MediaRouter.Callback {
}
