/*
 * Requests match events as JSON through Volley and parses them with Gson into EventBeans. The
 * result goes back to the presenter registered through the base model, so onAttachPresnter must
 * run before fetchedTimeLine.
 */
package com.velvino.core.football.ui.matchdetails;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class MatchEventsInteractor<P extends MatchDetailsContract.Presenter> extends BaseModel<P> implements MatchDetailsContract.Interactor<P> {


    public static final String TAG = MatchEventsInteractor.class.getSimpleName();

    @Override
    public void fetchedTimeLine() {

        GsonObjectRequest matchesRequest = new GsonObjectRequest<EventBeans>("https://feeds.example/football/19965_events.json",EventBeans.class, new Response.Listener<EventBeans>() {
            @Override
            public void onResponse(EventBeans response) {
                // onSucess fires only for a non-empty event list; a null or empty response
                // triggers no callback at all.
                if(response != null && response.getEvents() != null && !response.getEvents().isEmpty()){
                    Log.e(TAG, String.valueOf(response.getEvents().size()));
                    getPresenter().onSucess();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The localized message handed to the presenter can be null when the Volley error
                // carries none.
                getPresenter().onError(error.getLocalizedMessage());
            }
        });

        // Nothing is sent until the request joins the shared queue; both callbacks arrive later,
        // asynchronously.
        VolleyRequestQueue.getInstance().addToRequestQueue(matchesRequest);

    }
}
