/*
 * A Firebase ComponentFactory with no state: create passes the ComponentContainer to
 * AnalyticsConnectorRegistrar.zza and returns whatever that call yields.
 */
package unnamed;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory {
    /**
     * The class has no fields, so this single shared instance can be reused.
     */
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }
}
