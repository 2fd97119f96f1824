package com.velvino.core.io.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit clients of ApiService. The app's requests pass their full url (@Url), taken from
 * the config, so the base url only completes the builder; the auth calls use paths relative to it
 * (here the content stand-in on this machine).
 */
public final class RetrofitInstance {
    private static final String BASE_URL = "http://localhost:8765/";
    private static final int TIMEOUT_SECONDS = 30;

    private static Retrofit retrofit;
    private static Retrofit retrofitNoCache;
    private static Retrofit loginRetrofit;
    private static Retrofit recommendationRetrofit;

    private RetrofitInstance() {
    }

    private static Retrofit build() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = build();
        }
        return retrofit;
    }

    /**
     * No client here keeps a response cache, so this one differs from getRetrofitInstance only in
     * being a separate client.
     */
    public static synchronized Retrofit getRetrofitInstanceNoCache() {
        if (retrofitNoCache == null) {
            retrofitNoCache = build();
        }
        return retrofitNoCache;
    }

    public static synchronized Retrofit getLoginRetrofitInstance() {
        if (loginRetrofit == null) {
            loginRetrofit = build();
        }
        return loginRetrofit;
    }

    public static synchronized Retrofit getRetrofitRecommendationApiInstance() {
        if (recommendationRetrofit == null) {
            recommendationRetrofit = build();
        }
        return recommendationRetrofit;
    }
}
