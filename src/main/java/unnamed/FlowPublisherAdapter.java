/*
 * Bridges a java.util.concurrent.Flow.Publisher to the Reactive Streams Publisher interface by
 * wrapping each incoming subscriber in a FlowSubscriberAdapter before subscribing it to the Flow
 * publisher.
 */
package unnamed;

import java.util.concurrent.Flow;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowPublisherAdapter implements Publisher {
   public final Flow.Publisher publisher;

   public FlowPublisherAdapter(Flow.Publisher publisher) {
      this.publisher = publisher;
   }

   @Override
   public final void subscribe(Subscriber subscriber) {
      FlowSubscriberAdapter adapter;
      // A null subscriber is not wrapped, so the Flow publisher receives the null itself.
      if (subscriber == null) {
         adapter = null;
      } else {
         adapter = new FlowSubscriberAdapter(subscriber);
      }

      this.publisher.subscribe(adapter);
   }
}
