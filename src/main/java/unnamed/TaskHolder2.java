/*
 * Bundles an executor, a task and a thread in mutable public fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskHolder2 {
   public Executor executor;
   public Runnable task;
   public Thread thread;
}
