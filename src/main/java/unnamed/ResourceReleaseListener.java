/*
 * Receives a released Glide engine resource together with its cache key.
 */
package unnamed;

import com.bumptech.glide.load.Key;

public interface ResourceReleaseListener {
    void onResourceReleased(Key key, EngineResource engineResource);
}
