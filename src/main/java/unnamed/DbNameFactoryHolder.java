/*
 * Holds one EventStoreModule_DbNameFactory, built once when the class loads, and returns that same
 * instance to every caller.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

public abstract class DbNameFactoryHolder {
  private static final EventStoreModule_DbNameFactory INSTANCE = new EventStoreModule_DbNameFactory();

  public static EventStoreModule_DbNameFactory getDbNameFactory() {
    return INSTANCE;
  }
}
