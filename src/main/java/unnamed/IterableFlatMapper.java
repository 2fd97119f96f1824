/*
 * Adapts an RxJava mapper that returns an Iterable into a function that returns a Flowable over
 * that Iterable.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;

public final class IterableFlatMapper implements Function {

  private final Function<Object, ? extends Iterable<Object>> mapper;

  public IterableFlatMapper(Function mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object apply(Object t) throws Exception {
    // A null Iterable from the mapper throws a NullPointerException with this message.
    return new FlowableFromIterable<>(ObjectHelper.requireNonNull(mapper.apply(t),
        "The mapper returned a null Iterable"));
  }
}
