/*
 * One shared ShowMapper_Factory, built once when this class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.mapper.ShowMapper_Factory;

public abstract class ShowMapperInstance {
    public static final ShowMapper_Factory INSTANCE = new ShowMapper_Factory();
}
