/*
 * Downloads a party standings JSON with Volley, flattens it into rows and hands them to the
 * attached view, with optional periodic refresh. requestPartiesData remembers the positions and
 * URL so the timer runnable can repeat the request. An in-flight flag drops overlapping calls.
 * Parsing places each alliance row directly before its member parties. enableAutoUpdate posts a
 * single delayed repeat, and cleanUp cancels it.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.IndividualPartiesData;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartiesPresenter implements ApplicationConstants.SectionType, PartiesContract.PartiesPresenter{

    private static final String TAG = PartiesPresenter.class.getName();
    /**
     * The last requested URL, which mRunnable reuses.
     */
    private String mUrl;
    private PartiesContract.PartiesView mView;
    /**
     * Created lazily by enableAutoUpdate with the no-argument constructor, so it runs on the
     * looper of the thread that first calls it.
     */
    private Handler mHandler;
    private int mNavPos, mSecPos;
    /**
     * Set while a request is pending.
     */
    private boolean mIsAlreadyRefresing;

    @Override
    public void attachView(PartiesContract.PartiesView view) {this.mView = view;   }

    @Override
    public void detachView() {this.mView = null; }

    @Override
    public void requestPartiesData(final int navPos, final int secPos, String url) {

        // Calls made while a request is in flight are dropped. If the section or URL is missing,
        // no request goes out and the flag is cleared.
        if(mIsAlreadyRefresing) return;
        this.mUrl = url;
        mIsAlreadyRefresing = true;

        mNavPos = navPos;
        mSecPos = secPos;

        // A null section, like an empty URL, means no request is made.
        Section data = ConfigManager.getInstance().getSection(secPos, navPos);
        if(data != null && !TextUtils.isEmpty(url) ) {
            if(mView != null) mView.showProgress(true);
            // Captured now, so the response listener uses the config value from the time of the
            // request.
            final String lastElectionYr = data.getLastElectionYr();
            final StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            LogUtils.LOGD(TAG, "onResponse: Parties list");
                            // The flag is cleared only while a view is attached; with no view it
                            // stays set, and later calls on this presenter return early.
                            if (mView != null && !TextUtils.isEmpty(response)) {
                                parseParties(response, lastElectionYr);
                            } else {
                                if (mView != null) mView.showError("Some Error Occured, Try Again");
                            }
                            if (mView != null) {
                                mView.showProgress(false);
                                mIsAlreadyRefresing = false;
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtils.LOGD(TAG, "onErrorResponse:");
                            if (mView != null) {
                                mView.showError("Some Error Occured, Try Again");
                                mView.showProgress(false);
                                mIsAlreadyRefresing = false;
                            }
                        }
                    }
            );
            // The result arrives in one of the two listeners above, each of which stops the
            // progress indicator.
            VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);

        } else {
            mIsAlreadyRefresing = false;
        }
     }

    private void parseParties(String response, String lastElectionYr) {

        ArrayList<IndividualPartiesData> parties = new ArrayList<>();
        // get and getString throw JSONException when "PartyStanding" or its total is missing, so
        // such a response ends in the catch and the view gets no update.
        String totalResultTill = "";
        try {
            JSONObject jsonResponseString = new JSONObject(String.valueOf(response));
         if(jsonResponseString != null && jsonResponseString.get("PartyStanding") != null){
                JSONObject partyStanding = jsonResponseString.getJSONObject("PartyStanding");

                totalResultTill = partyStanding.getString("TotalLeadsPlusResultsSoFar");

                // If "alliance" is absent or not an array, an empty list is passed on, and the
                // view ignores it.
                if(partyStanding.has("alliance") && partyStanding.get("alliance") instanceof JSONArray){
                    JSONArray alliance = partyStanding.getJSONArray("alliance");
                    for(int i = 0; i  < alliance.length(); i++){
                        JSONObject object = alliance.getJSONObject(i);
                        IndividualPartiesData objAlliance = new Gson().fromJson(object.toString(), IndividualPartiesData.class);
                        // This flag drives the bold, colored styling in PartiesAdapter; member
                        // rows are not flagged.
                        objAlliance.setIsAlliance(true);
                        parties.add(objAlliance);


                        // "parties" may be a single object or an array, and both are appended
                        // right after their alliance, e.g. A with [p1, p2] and B with p3 gives [A,
                        // p1, p2, B, p3].
                        if(object != null && object.has("parties") && object.get("parties") != null) {
                            Object objParties = object.get("parties");
                            if(objParties instanceof JSONObject){
                                IndividualPartiesData party= new Gson().fromJson(objParties.toString(), IndividualPartiesData.class);
                                parties.add(party);
                            }else if(objParties instanceof JSONArray){
                                ArrayList<IndividualPartiesData> partiesData = new Gson().fromJson(objParties.toString(), new TypeToken<List<IndividualPartiesData>>(){}.getType());
                                parties.addAll(partiesData);
                            }

                        }
                    }
                }
            }


            if (mView != null) {
                mView.updatePersonalitesData(parties, totalResultTill,lastElectionYr);
            }

        } catch (JSONException e) {
            // Parse errors are only printed; onResponse still clears progress after this returns.
            e.printStackTrace();
        }
    }


    @Override
    public void enableAutoUpdate() {
        // The value is passed to postDelayed as milliseconds, e.g. "30000" repeats after 30 s. "0"
        // or empty disables refresh, and non-numeric text throws NumberFormatException.
        String time = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if(!TextUtils.isEmpty(time) && 0 != Long.parseLong(time)){
            if(mHandler == null) mHandler = new Handler();
            // Removing first keeps at most one refresh pending.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(time));
        }
    }

    @Override
    public void cleanUp() {
        if(mHandler != null){
            mHandler.removeCallbacks(mRunnable);
            // Nulled so the next enableAutoUpdate creates a new handler.
            mHandler = null;
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Repeats the last request; it is dropped if one is still in flight.
            requestPartiesData(mNavPos, mSecPos, mUrl);
        }
    };

}
