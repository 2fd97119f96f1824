/*
 * Lets an EngineJob report, under its Key, cancellation or completion with a resource.
 */
package unnamed;

import com.bumptech.glide.load.Key;

public interface EngineJobListener {
    void onEngineJobCancelled(EngineJob engineJob, Key key);

    void onEngineJobComplete(EngineJob engineJob, Key key, EngineResource engineResource);
}
