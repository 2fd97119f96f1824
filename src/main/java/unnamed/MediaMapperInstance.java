/*
 * Holds one MediaMapper_Factory instance, created when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper_Factory;

public abstract class MediaMapperInstance {
    public static final MediaMapper_Factory INSTANCE = new MediaMapper_Factory();
}
