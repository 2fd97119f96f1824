/*
 * Runs one of two static methods of com.google.common.util.concurrent.g on the stored target. Kind
 * 0 calls f, and any other kind, not only 1, calls g.
 */
package unnamed;

public final class ListenerRunnable implements Runnable {
   public final int kind;
   public final com.google.common.util.concurrent.g target;

   public ListenerRunnable(com.google.common.util.concurrent.g target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      com.google.common.util.concurrent.g target = this.target;
      if (kind != 0) {
         com.google.common.util.concurrent.g.g(target);
      } else {
         com.google.common.util.concurrent.g.f(target);
      }

   }
}
