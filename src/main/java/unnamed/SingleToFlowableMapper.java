/*
 * Single shared function that wraps each SingleSource in a SingleToFlowable, so a one-value source
 * can be used where a Flowable is expected; any other type fails the cast.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleToFlowable;

public enum SingleToFlowableMapper implements Function {
    INSTANCE;

    @Override
    public final Object apply(Object singleSource) {
        return new SingleToFlowable((SingleSource<Object>) singleSource);
    }

}
