/*
 * Derives this future's value by passing the input future's result through a Guava Function, with
 * construction handing both to AbstractMappingFuture.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

public final class FunctionListenableFuture extends AbstractMappingFuture {
    @Override
    public final Object transform(Object function, Object input) {
        return ((Function) function).apply(input);
    }

    @Override
    public final void setResult(Object result) {
        set(result);
    }

    public FunctionListenableFuture(Object function, ListenableFuture inputFuture) {
        super(function, inputFuture);
    }
}
