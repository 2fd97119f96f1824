/*
 * Defines the callback contract for load events: error, failure, success with a result and flag,
 * completion with a subscriber holder, and progress.
 */
package unnamed;

public interface LoadEventListener {
  void onError(Throwable throwable);

  void onFailure(Throwable throwable);

  void onSuccess(Object result, boolean flag);

  void onComplete(boolean flag, SubscriberHolder subscriberHolder);

  void onProgress(InnerSubscriber4 innerSubscriber);
}
