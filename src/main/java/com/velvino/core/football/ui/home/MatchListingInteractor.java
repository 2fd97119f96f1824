/*
 * Fetches match data over the network and reports it to the attached presenter. Each call builds a
 * GsonObjectRequest typed to the expected model and adds it to the shared VolleyRequestQueue. The
 * response and error listeners later call back into getPresenter(), so a presenter must be
 * attached before a request completes.
 */
package com.velvino.core.football.ui.home;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class MatchListingInteractor<P extends MatchListingContract.Presenter> extends BaseModel<P> implements MatchListingContract.Interactor<P> {

    /**
     * Returns at once; the result arrives later through one of the two listeners.
     */
    void loadMatches(String url) {
        GsonObjectRequest<HomePojo> gsonObjectRequest = new GsonObjectRequest<HomePojo>(url,
                HomePojo.class, new Response.Listener<HomePojo>() {
            @Override
            public void onResponse(HomePojo response) {
                deliverMatches(response);
            }

            private void deliverMatches(HomePojo response) {
                // A null response, null results or an empty results list is reported through the
                // error callback.
                if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
                    Log.e(TAG, String.valueOf(response.getResults().size()));
                    getPresenter().onDataRecieved(response);
                } else {
                    // For an empty response, this message is the presenter's only feedback,
                    // because onDataRecieved is not called.
                    getPresenter().onError("No matches found");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or parse failure is passed on as the error's localized message,
                // which can be null.
                getPresenter().onError(error.getLocalizedMessage());
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);

    }

    @Override
    public void getMatches(String url) {
        loadMatches(url);
    }

    @Override
    public void getLiveMatches(String url) {
        // Built the same way as loadMatches, but typed to LiveMatchModel.
        GsonObjectRequest<LiveMatchModel> gsonObjectRequest = new GsonObjectRequest<LiveMatchModel>(url,
                LiveMatchModel.class, new Response.Listener<LiveMatchModel>() {
            @Override
            public void onResponse(LiveMatchModel response) {
                deliverLiveMatches(response);
            }

            private void deliverLiveMatches(LiveMatchModel response) {
                // Unlike the full list, an empty matches list is still delivered. A null response
                // or null list leads to no callback at all.
                if (response != null  && response.getMatches() != null) {
                    Log.e(TAG, String.valueOf(response.getMatches().size()));
                    getPresenter().onLiveUpdateRecived(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getPresenter().onError(error.getLocalizedMessage());
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);

    }
}
