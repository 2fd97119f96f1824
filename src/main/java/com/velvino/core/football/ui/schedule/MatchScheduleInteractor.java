/*
 * Fetches a schedule URL with a Volley request that parses the response into a MatchListModel,
 * then reports the result to the attached presenter. fetchMatchListing only queues the request and
 * returns at once, and the listeners run later. A non-empty match list goes to onDataRecieved,
 * while an empty result or a network failure goes to onError. A presenter must be attached through
 * onAttachPresnter before a response arrives, because both listeners call getPresenter.
 */
package com.velvino.core.football.ui.schedule;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class MatchScheduleInteractor<P extends MatchScheduleContract.Presenter> extends BaseModel<P> implements MatchScheduleContract.Interactor<P> {


    @Override
    public void fetchMatchListing(String url) {
        GsonObjectRequest<MatchListModel> gsonObjRequest = new GsonObjectRequest<MatchListModel>(url, MatchListModel.class, new Response.Listener<MatchListModel>() {
            @Override
            public void onResponse(MatchListModel response) {
                handleResponse(response);
            }

            public void handleResponse(MatchListModel response) {
                // Only a non-empty match list reaches the presenter as data. Null, matchless or empty
                // responses are reported as an error.
                if(response!=null&&response.getMatches()!=null&&!response.getMatches().isEmpty()){
                    // Logs the number of matches received.
                    Log.e(getTag(),String.valueOf(response.getMatches().size()));
                    getPresenter().onDataRecieved(response);
                } else {
                    getPresenter().onError("No matches found");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The localized message is passed on unchanged and may be null.
                getPresenter().onError(error.getLocalizedMessage());
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjRequest);
    }

    /**
     * Gives the anonymous listener access to this class's TAG for logging.
     */
    String getTag(){
        return TAG;
    }
}
