/*
 * Creates threads named "AdWorker(NG) #" plus a number starting at 1, taken from an atomic counter
 * so concurrent calls get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
  private final AtomicInteger threadCount = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable runnable) {
    int id = threadCount.getAndIncrement();
    // The capacity of 14 is the prefix length, with the digits added to it.
    String name = CommonUtils.appendStringAndInt(new StringBuilder(String.valueOf(id).length() + 14), "AdWorker(NG) #", id);
    return new Thread(runnable, name);
  }
}
