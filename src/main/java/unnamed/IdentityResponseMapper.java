/*
 * RxJava function that returns the Retrofit Response it is given, unchanged.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class IdentityResponseMapper implements Function {
    public static final IdentityResponseMapper INSTANCE = new IdentityResponseMapper();

    @Override
    public final Object apply(Object value) {
        Response response = (Response) value;
        // A null response throws NullPointerException here instead of passing on.
        response.getClass();
        return response;
    }
}
