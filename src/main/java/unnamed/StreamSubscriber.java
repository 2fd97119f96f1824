/*
 * Subscribes to a secondary Flowable on behalf of a SerializedPublisherBase parent and routes its
 * signals into that parent. Completion or error cancels the parent's upstream first, then
 * completes the parent or forwards the error downstream. Each item calls parent.emit.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscription;

public final class StreamSubscriber implements FlowableSubscriber {
    public final SerializedPublisherBase parent;

    public StreamSubscriber(SerializedPublisherBase parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete() {
        SerializedPublisherBase parent = this.parent;
        parent.upstream.cancel();
        parent.complete();
    }

    @Override
    public final void onError(Throwable error) {
        SerializedPublisherBase parent = this.parent;
        parent.upstream.cancel();
        parent.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        this.parent.emit();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce stores the subscription in parent.other only once and requests Long.MAX_VALUE,
        // meaning an unbounded request.
        SubscriptionHelper.setOnce(this.parent.other, subscription, 9223372036854775807L);
    }
}
