/*
 * Runs each task directly on the calling thread and counts the tasks in progress under one lock,
 * so that shutdown and termination can be tracked. execute rejects tasks after shutdown, and the
 * count drops in a finally block even if a task throws. Termination means shut down with no tasks
 * running. Threads waiting in awaitTermination are woken by the last task to finish, or by
 * shutdown when no task is running.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class TrackingExecutorService extends AbstractListeningExecutorService {
   private final Object lock = new Object();
   @GuardedBy("lock")
   private int runningTasks = 0;
   @GuardedBy("lock")
   private boolean shutdown = false;

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      long remainingNanos = unit.toNanos(timeout);
      synchronized(this.lock) {
         // Waits in a loop because timedWait can return before the condition holds, and the
         // elapsed time is subtracted on each pass. Example: with a 100 ms timeout, a wake after
         // 30 ms leaves 70 ms.
         while(!this.shutdown || this.runningTasks != 0) {
            if (remainingNanos <= 0L) {
               return false;
            }

            long start = System.nanoTime();
            TimeUnit.NANOSECONDS.timedWait(this.lock, remainingNanos);
            remainingNanos -= System.nanoTime() - start;
         }

         return true;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      synchronized(this.lock) {
         if (this.shutdown) {
            throw new RejectedExecutionException("Executor already shutdown");
         }

         // The count is raised inside the lock before the task runs, so a shutdown that comes
         // after this check still waits for this task.
         ++this.runningTasks;
      }

      try {
         runnable.run();
      } finally {
         this.onTaskFinished();
      }
   }

   @Override
   public final boolean isShutdown() {
      synchronized(this.lock) {
         return this.shutdown;
      }
   }

   @Override
   public final boolean isTerminated() {
      boolean terminated;
      synchronized(this.lock) {
         terminated = this.shutdown && this.runningTasks == 0;
      }

      return terminated;
   }

   public final void onTaskFinished() {
      synchronized(this.lock) {
         // Only the task that brings the count to zero wakes the waiters.
         if (--this.runningTasks == 0) {
            this.lock.notifyAll();
         }
      }
   }

   @Override
   public final void shutdown() {
      synchronized(this.lock) {
         this.shutdown = true;
         if (this.runningTasks == 0) {
            this.lock.notifyAll();
         }
      }
   }

   @Override
   public final List shutdownNow() {
      this.shutdown();
      // Tasks run at once, so none are ever queued and the list is empty. Running tasks are not
      // interrupted.
      return Collections.emptyList();
   }
}
