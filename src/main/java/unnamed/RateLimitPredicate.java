/*
 * Tests a rate limit counter against a RateLimit, with mode choosing the rule.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Predicate;

public final class RateLimitPredicate implements Predicate {
    public final int mode;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitPredicate( final RateLimiterClient client , final RateLimit limit , final int mode ) {
        this.mode = mode;
        this.client = client;
        this.limit = limit;
    }

    @Override
    public final boolean test( final Object o ) {
        final int mode = this.mode;
        final RateLimit limit = this.limit;
        final RateLimiterClient client = this.client;
        final RateLimitProto.Counter counter = ( RateLimitProto.Counter ) o;
        switch ( mode ) {
            case 0 -> {
                int ignored = RateLimiterClient.a;
                // True when client.e returns true or the counter is below the limit. Example with
                // limit 5 and e false: value 3 passes, value 5 fails.
                return !( !client.e( counter , limit ) && counter.getValue() >= limit.limit() );
            }
            default -> {
                int ignored = RateLimiterClient.a;
                // Any other mode passes exactly when client.e returns false.
                return !client.e( counter , limit );
            }
        }
    }
}
