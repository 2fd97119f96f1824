package com.velvino.core.io.response;

import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.UrlUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of a widget's "more" feed (its morelink, with @page and @size filled in) and
 * hands the page's items to the callbacks. A reply without a body or a failed request reaches
 * onError.
 */
public class ExternalNews {

    public interface ExternalNewsCallbacks {
        void onSuccess(List<NewsItems> externalNewsList);

        void onError(Exception e);
    }

    public void getExternalNews(String link, int pageNumber, int pageSize, ExternalNewsCallbacks listener) {
        Call<NewsFeed> call = RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                .getNewsList2(UrlUtils.buildUrl(link, pageNumber, String.valueOf(pageSize)));
        if (call == null) {
            listener.onError(new Exception("No request for " + link));
            return;
        }
        call.enqueue(new Callback<NewsFeed>() {
            @Override
            public void onResponse(Call<NewsFeed> call, Response<NewsFeed> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body().getResults());
                } else {
                    listener.onError(new Exception("Feed answered " + response.code() + ": " + link));
                }
            }

            @Override
            public void onFailure(Call<NewsFeed> call, Throwable t) {
                listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }
}
