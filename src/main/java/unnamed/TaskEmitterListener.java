/*
 * Forwards a Play services Task outcome to an RxJava MaybeEmitter: success emits the result,
 * failure emits the exception, and each path then calls onComplete on the same emitter.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.MaybeEmitter;

public final  class TaskEmitterListener implements OnSuccessListener, OnFailureListener {
    public final MaybeEmitter emitter;

    public TaskEmitterListener(MaybeEmitter maybeEmitter) {
        this.emitter = maybeEmitter;
    }


    @Override
    public void onFailure(Exception exception) {
        MaybeEmitter maybeEmitter = this.emitter;
        maybeEmitter.onError(exception);
        maybeEmitter.onComplete();
    }


    @Override
    public void onSuccess(Object result) {
        MaybeEmitter maybeEmitter = this.emitter;
        maybeEmitter.onSuccess(result);
        maybeEmitter.onComplete();
    }

}
