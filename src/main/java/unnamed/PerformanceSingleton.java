/*
 * Lazily creates one shared instance on the first getInstance call; the method is synchronized on
 * the class, so concurrent first calls still produce a single instance.
 */
package unnamed;

public final class PerformanceSingleton {
  private static final String LOG_TAG = "FirebasePerformance";
  private static PerformanceSingleton instance = null;

  public static synchronized PerformanceSingleton getInstance() {
    PerformanceSingleton created;
    PerformanceSingleton localInstance = instance;
    if (localInstance == null) {
      localInstance = created = new unnamed.PerformanceSingleton();
      instance = created;
    }
    return localInstance;
  }
}
