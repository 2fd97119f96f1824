/*
 * Thread with two jobs, chosen by kind. Kind 0 opens a ConditionVariable and calls into a
 * SimpleCache while holding its lock, ending with onCacheInitialized. Kind 1 runs a Runnable at a
 * priority read from a ThreadPriorityProvider. task and owner are typed Object and are cast back
 * in run() according to kind.
 */
package unnamed;

import android.os.ConditionVariable;

import androidx.media3.datasource.cache.SimpleCache;

public final class CacheInitThread extends Thread {
   public final int kind;
   public final Object task;
   public final Object owner;

   public CacheInitThread(SimpleCache cache, ConditionVariable initialized) {
      super("ExoPlayer:SimpleCacheInit");
      this.kind = 0;
      this.owner = cache;
      this.task = initialized;
   }

   public CacheInitThread(ThreadPriorityProvider threadPriorityProvider, Runnable target, String name, Runnable runnable) {
      super(target, name);
      this.kind = 1;
      this.task = runnable;
      this.owner = threadPriorityProvider;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // The condition variable is opened while this monitor is held, so a thread it wakes
            // that then synchronizes on the same cache waits until a and the initialized callback
            // have finished.
            synchronized ((SimpleCache) this.owner) {
               ((ConditionVariable) this.task).open();
               SimpleCache.a((SimpleCache) this.owner);
               SimpleCache.b((SimpleCache) this.owner).onCacheInitialized();
               return;
            }
         default:
            // Runs the task at the priority given by the provider.
            android.os.Process.setThreadPriority(((ThreadPriorityProvider) this.owner).getThreadPriority());
            ((Runnable) this.task).run();
            return;
      }
   }
}
