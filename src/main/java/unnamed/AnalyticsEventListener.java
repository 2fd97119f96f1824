package unnamed;

import android.os.Bundle;

/**
 * Used to receive logged events.
 */
public interface AnalyticsEventListener {
  /**
   * Implementations receive the origin, the event name and the parameters of each logged event.
   */
  void logEvent(String origin, String eventName, Bundle eventParams);
}
