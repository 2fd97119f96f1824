package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackList2 {

  private final List<Runnable> callbacks = new ArrayList();

  public final synchronized void addCallback(Runnable runnable) {
    callbacks.add(runnable);
  }

  /**
   * Runs callbacks in insertion order. Null entries are skipped.
   */
  public final void runCallbacks() {
    for (Runnable runnable : callbacks) {
      if (runnable != null) {
        runnable.run();
      }
    }
  }
}
