/*
 * One shared RecentMediaMapper_Factory, built once when this class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.recents.RecentMediaMapper_Factory;

public abstract class RecentMediaMapperInstance {
    public static final RecentMediaMapper_Factory INSTANCE = new RecentMediaMapper_Factory();
}
