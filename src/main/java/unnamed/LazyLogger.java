package unnamed;

import com.google.android.gms.internal.ads.zzgui;

import java.util.logging.Logger;

/** Lazily creates the Logger for a class. */
public final class LazyLogger {

  private final zzgui lock;
  private final String loggerName;
  private volatile Logger logger;

  public LazyLogger(Class<?> loggerName) {
    this.lock = new zzgui();
    this.loggerName = loggerName.getName();
  }

  /** Gets the Logger for the originating class, initializing the Logger if it's not present. */
  public final Logger getLogger() {
    // Read once into a local, so the common path costs a single volatile read.
    Logger rtn = logger;
    if (rtn != null) {
      return rtn;
    }
    synchronized (lock) {
      // Rechecked under the lock so racing first callers assign logger only once.
      if (logger == null) {
        logger = Logger.getLogger(loggerName);
      }
      return logger;
    }
  }
}
