/*
 * Retrofit interface that issues a GET to a full URL given by the caller, adds pageNumber and
 * pagesize query parameters, and parses the response into a NewsFeed.
 */
package com.velvino.core.io.retrofit;

import com.velvino.core.config.model.NewsFeed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

// for retrofit network response

public interface EndpointInterface {
    @GET
    Call<NewsFeed> getNewsList(@Url String url,
                               @Query("pageNumber") int pageNumber,
                               @Query("pagesize") int pageSize);
}
