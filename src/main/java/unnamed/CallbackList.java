/*
 * Keeps an ordered list of Glide resource callbacks, each paired with the executor it runs on. add
 * stores the real pair, while contains and remove build a probe pair with the direct executor, so
 * whether they match rests on how CallbackExecutorPair defines equality. copy wraps a new
 * ArrayList of the same pairs, so later adds, removes or clears on one list do not change the
 * other.
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class CallbackList implements Iterable {
  private final List<CallbackExecutorPair> callbacksAndExecutors;

  /**
   * Keeps the caller's list itself rather than a copy, so changes the caller makes to that list
   * show up here too.
   */
  public CallbackList(ArrayList callbacksAndExecutors) {
    super();
    this.callbacksAndExecutors = callbacksAndExecutors;
  }

  public final void add(ResourceCallback callback, Executor executor) {
    this.callbacksAndExecutors.add(new CallbackExecutorPair(callback, executor));
  }

  public final boolean contains(ResourceCallback callback) {
    return this.callbacksAndExecutors.contains(new CallbackExecutorPair(callback, Executors.directExecutor()));
  }

  public final CallbackList copy() {
    return new CallbackList(new ArrayList(this.callbacksAndExecutors));
  }

  public final void clear() {
    this.callbacksAndExecutors.clear();
  }

  public final void remove(ResourceCallback callback) {
    this.callbacksAndExecutors.remove(new CallbackExecutorPair(callback, Executors.directExecutor()));
  }

  public final boolean isEmpty() {
    return this.callbacksAndExecutors.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return this.callbacksAndExecutors.iterator();
  }

  public final int size() {
    return this.callbacksAndExecutors.size();
  }
}
