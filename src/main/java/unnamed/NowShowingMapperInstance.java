/*
 * Holds one NowShowingMapper_Factory instance, created when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.mapper.NowShowingMapper_Factory;

public abstract class NowShowingMapperInstance {
    public static final NowShowingMapper_Factory INSTANCE = new NowShowingMapper_Factory();
}
