/*
 * Holds one shared ConfigMapper_Factory, created once when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper_Factory;

public abstract class ConfigMapperInstance {
    public static final ConfigMapper_Factory INSTANCE = new ConfigMapper_Factory();
}
