/*
 * Fetches a candidate list from a URL with Volley, turns the JSON into Candidate objects and hands
 * the result to a ListCallback. The last parsed list is kept in a field, so later calls on the
 * same instance can answer without a request. getCandidates chooses between that cache and a
 * fetch, and the response listener runs parseCandidates, which replaces the cache only when every
 * entry parses. Results and errors both arrive through the callback, never as a return value.
 */
package com.velvino.core.electionNativee.ui.infographics.datamanager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDataManager implements CommonDataManagerImpl {

    private ArrayList<Candidate> candidates = new ArrayList<>();

    @Override
    public void getCandidates(String dataURL, boolean ignoreCache, final ListCallback<Candidate> callback) {
        // An empty list counts as not cached, so a fetch that yielded zero candidates is repeated
        // on the next call as well.
        if (ignoreCache || candidates == null || candidates.size() == 0) {
            // Starting a fresh list before the request means a failed fetch leaves nothing cached;
            // parseCandidates builds its own list and caches it only once parsing completes.
            candidates = new ArrayList<>();
            StringRequest request = new StringRequest(0, dataURL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    parseResponse(response);
                }

                public void parseResponse(String response) {
                    try {
                        // A JSONException from any entry aborts the whole parse and becomes
                        // onFailure, with the message prefixed by "Error: ".
                        callback.onSuccess(parseCandidates(response));
                    } catch (JSONException e) {
                        callback.onFailure(new Throwable("Error: " + e.getMessage()));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors reach the caller as a new Throwable that holds only
                    // the VolleyError's message.
                    callback.onFailure(new Throwable(error.getMessage()));
                }
            });

            // Adding request to request queue
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        } else {
            // On this path the callback runs before getCandidates returns, while the fetch path
            // calls back later from the response listener.
            callback.onSuccess(candidates);
        }
    }

    private ArrayList<Candidate> parseCandidates(String response) throws JSONException {
        // Only the fetch path calls this, right after the cache was reset, so an empty body is
        // delivered as an empty list through onSuccess.
        if (response == null || response.isEmpty()) {
            return candidates;
        }

        JSONObject mainObject = new JSONObject(response);
        JSONObject object = mainObject.getJSONObject("candidates");

        ArrayList<Candidate> parsed = new ArrayList<>();
        // Expected shape is {"candidates": {"<key>": [17 strings], ...}}; the key is ignored and
        // each array position fills one field, e.g. index 0 the state, 2 the candidate name, 16
        // the education. An array with fewer than 17 entries makes getString throw a
        // JSONException.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            Candidate candidate = new Candidate();
            String key = iterator.next();
            JSONArray cObject = object.getJSONArray(key);
            candidate.setState(cObject.getString(0));
            candidate.setConstituencyName(cObject.getString(1));
            candidate.setCandidateName(cObject.getString(2));
            candidate.setParty(cObject.getString(3));
            candidate.setAge(cObject.getString(4));
            candidate.setSex(cObject.getString(5));
            candidate.setCategory(cObject.getString(6));
            candidate.setTotalIncome(cObject.getString(7));
            candidate.setTotalAssets(cObject.getString(8));
            candidate.setMovableAssets(cObject.getString(9));
            candidate.setImmovableAssets(cObject.getString(10));
            candidate.setLiabilities(cObject.getString(11));
            candidate.setCasesAccused(cObject.getString(12));
            candidate.setCasesChargeFramed(cObject.getString(13));
            candidate.setCasesConvicted(cObject.getString(14));
            candidate.setCasesTotal(cObject.getString(15));
            candidate.setEducation(cObject.getString(16));

            parsed.add(candidate);
        }
        candidates = parsed;
        return candidates;
    }

}
