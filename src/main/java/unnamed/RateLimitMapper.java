/*
 * Maps a stored RateLimitProto.RateLimit either to a Completable pipeline (mode 0) or to the
 * single counter stored for this rate limit (any other mode). Both branches look the counter up by
 * rateLimit.limiterKey() and fall back to limiterClient.f() when the key is absent.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RateLimitMapper implements Function {
    public final int mode;
    public final RateLimiterClient limiterClient;
    public final RateLimit rateLimit;

    public RateLimitMapper(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int mode) {
        this.mode = mode;
        this.limiterClient = rateLimiterClient;
        this.rateLimit = rateLimit;
    }

    @Override
    public final Object apply(Object value) {
        RateLimiterClient rateLimiterClient = this.limiterClient;
        RateLimit rateLimit = this.rateLimit;
        // The input must be a RateLimitProto.RateLimit, since this cast runs before either branch.
        RateLimitProto.RateLimit storedLimits = (RateLimitProto.RateLimit) value;
        switch (this.mode) {
            case 0: {
                int clientConstant = RateLimiterClient.a;
                // The looked-up counter passes through RateLimiterPredicate; if filtered out, f()
                // is used instead, then RateLimitCountsFunction maps it and
                // ClientCompletableFunction turns the result into a Completable.
                return Observable.just(storedLimits.getLimitsOrDefault(rateLimit.limiterKey(), rateLimiterClient.f()))
                        .filter(new RateLimiterPredicate(rateLimiterClient, rateLimit, 1))
                        .switchIfEmpty(Observable.just(rateLimiterClient.f()))
                        .map(new RateLimitCountsFunction(storedLimits, rateLimit, 4))
                        .flatMapCompletable(new ClientCompletableFunction(rateLimiterClient, 2));
            }
            default: {
                int clientConstant = RateLimiterClient.a;
                return storedLimits.getLimitsOrDefault(rateLimit.limiterKey(), rateLimiterClient.f());
            }
        }
    }
}
