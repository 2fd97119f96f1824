/*
 * Supplies the analytics connector held by a universal component to dependency injection. The
 * connector is fetched again on every request.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

public final class AnalyticsConnectorProvider implements Provider {
   private final UniversalComponent universalComponent;

   public AnalyticsConnectorProvider(UniversalComponent universalComponent) {
      this.universalComponent = universalComponent;
   }

   /**
    * checkNotNullFromComponent throws instead of passing on null, so a component with no connector
    * fails at injection time.
    */
   public final Object get() {
      return (AnalyticsConnector)Preconditions.checkNotNullFromComponent(this.universalComponent.analyticsConnector());
   }
}
