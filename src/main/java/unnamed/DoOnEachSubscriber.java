/*
 * Runs side-effect callbacks for each signal that passes from an upstream source to the downstream
 * subscriber, in both pushed and fused, poll-based delivery. onNext, onError and onComplete invoke
 * the matching callback before forwarding the signal, and the after-terminate action runs once the
 * terminal signal has gone downstream. The inherited done flag stops signals after termination,
 * and sourceMode tells whether values are pushed or must be pulled through poll.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

public final class DoOnEachSubscriber extends BasicFuseableSubscriber {
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer onErrorConsumer;
    public final Consumer onNextConsumer;

    public DoOnEachSubscriber(Subscriber actual, Consumer onNext, Consumer onErrorConsumer, Action onComplete, Action onAfterTerminate) {
        super(actual);
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public final void onComplete() {
        if(this.done) {
            return;
        }

        try {
            // The complete callback runs before done is set, so if it throws, fail can cancel
            // upstream and still route the error through onError and the error callback.
            this.onCompleteAction.run();
        }
        catch(Throwable error) {
            this.fail(error);
            return;
        }

        this.done = true;
        this.downstream.onComplete();
        // Once the stream has terminated, a failing after-terminate action can no longer be
        // signalled downstream, so non-fatal errors go to the global RxJavaPlugins handler.
        try {
            this.onAfterTerminateAction.run();
        }
        catch(Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // A second terminal signal is not forwarded; the error goes to the global handler instead.
        if(this.done) {
            RxJavaPlugins.onError(error);
            return;
        }

        this.done = true;
        Throwable failure = error;
        try {
            this.onErrorConsumer.accept(error);
        }
        catch(Throwable consumerError) {
            Exceptions.throwIfFatal(consumerError);
            // If the error callback itself throws, downstream receives both errors together, with
            // the original first.
            failure = new CompositeException(new Throwable[]{error, consumerError});
        }

        this.downstream.onError(failure);
        try {
            this.onAfterTerminateAction.run();
        }
        catch(Throwable terminateError) {
            Exceptions.throwIfFatal(terminateError);
            RxJavaPlugins.onError(terminateError);
        }
    }

    @Override
    public final void onNext(Object value) {
        if(this.done) {
            return;
        }

        // In fused mode the downstream pulls values through poll, where the onNext callback runs,
        // so only a null wake-up signal is passed here.
        if(this.sourceMode != 0) {
            this.downstream.onNext(null);
        }
        else {
            try {
                this.onNextConsumer.accept(value);
            }
            catch(Throwable error) {
                this.fail(error);
                return;
            }

            this.downstream.onNext(value);
        }
    }

    @Override
    public final Object poll() throws Exception {
        Consumer errorConsumer = this.onErrorConsumer;
        Object value;
        try {
            value = this.qs.poll();
        }
        catch(Throwable pollError) {
            // A failing upstream poll still reaches the error callback, and an error thrown by
            // that callback is combined with the poll error.
            Exceptions.throwIfFatal(pollError);
            try {
                errorConsumer.accept(pollError);
            }
            catch(Throwable consumerError) {
                throw new CompositeException(new Throwable[]{pollError, consumerError});
            }
            throw ExceptionHelper.throwIfThrowable(pollError);
        }

        Action afterTerminate = this.onAfterTerminateAction;
        if(value == null) {
            // Mode 1 is synchronous fusion, where null from poll means the source is finished, so
            // the complete and after-terminate actions run here; in other modes null only means no
            // value is ready yet.
            if(this.sourceMode == 1) {
                this.onCompleteAction.run();
                afterTerminate.run();
            }

            return value;
        }

        try {
            this.onNextConsumer.accept(value);
        }
        catch(Throwable nextError) {
            try {
                Exceptions.throwIfFatal(nextError);
                try {
                    errorConsumer.accept(nextError);
                }
                catch(Throwable consumerError) {
                    throw new CompositeException(new Throwable[]{nextError, consumerError});
                }
                throw ExceptionHelper.throwIfThrowable(nextError);
            }
            finally {
                // The finally block runs after-terminate even while the onNext callback's error
                // propagates.
                afterTerminate.run();
            }
        }

        // After-terminate also runs after every successfully polled value, not only at
        // termination.
        afterTerminate.run();
        return value;
    }
}
