/*
 * Downloads candidate data for constituencies and feeds it to an attached view.
 * downloadAllCandidatesByConstitution fetches the per-constituency candidate lists, parses them on
 * a worker thread and hands the resulting map back through a Handler, which stores it and sends
 * the view the constituency names. getSuperCandadidateData then records the chosen constituency
 * and sends its list from that map. downloadCandidateDetails fetches detail records and sends
 * those whose consnm matches the recorded name, so the selection must be set before the detail
 * response arrives. cleanUp and removeThreadAndHandler cut off a pending parse by dropping the
 * Handler.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.CandidateData;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectionCandidatesPresenter implements ApplicationConstants.Constants, ElectionCandidatesContract.ElectionCandidatesPresenter {

    private ElectionCandidatesContract.ElectionCandidatesView mView;
    /**
     * The latest parse thread. It is replaced on each response, so cleanup interrupts only the
     * newest one.
     */
    private Thread downloadCandidateThread;
    private static final String TAG = ElectionCandidatesPresenter.class.getName();
    /**
     * Handler of the newest constituency response. handleMessage compares itself to this field to
     * drop results from older or cancelled requests.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Candidate lists keyed by the consnm of each list's first candidate. The field is set on the
     * Handler's thread when a parse succeeds.
     */
    private HashMap<String, ArrayList<CandidateData>> mAllCandidateData;
    /**
     * Detail records from the last "cd" array that downloadCandidateDetails read.
     */
    private ArrayList<CandidateDetailData> mAllCandiateWithDetails;
    private CandidateData mCd;
    /**
     * Set by getSuperCandadidateData. updateSelectedCandidate matches against the name.
     */
    private String mSelectedConstitutionName, mSelectedConstitutionCode;

    @Override
    public void attachView(ElectionCandidatesContract.ElectionCandidatesView electionCandidatesView) {
        mView = electionCandidatesView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Downloads the candidate details and passes the ones of the selected
     * constituency to the view
     * @param url Url to hit the API
     */
    @Override
    public void downloadCandidateDetails(final String url, final int position, final int itemsOnScreen) {
        setProgressVisible(true);
        StringRequest mCandidateRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseAllCandidates(response);
            }

            public void parseAllCandidates(String json) {
                JSONObject jsonObject, json_result;

                try {
                    jsonObject = new JSONObject(json);
                    // A missing "Candidates" hides progress without an error. A "cd" value that is
                    // not an array throws and is reported through showError.
                    if(jsonObject.has("Candidates")){
                        json_result = jsonObject.getJSONObject("Candidates");
                        Iterator<String> candidateDetailsKeys = json_result.keys();
                        // Each key's "cd" array replaces mAllCandiateWithDetails and is searched
                        // at once. Several keys can each push a match, and the field ends up
                        // holding the last key's list.
                        while (candidateDetailsKeys.hasNext()){
                            Object object = json_result.get(candidateDetailsKeys.next());
                            if (object instanceof JSONObject){
                                if (((JSONObject) object).has("cd")){
                                    JSONArray jsonCandArray = ((JSONObject) object).getJSONArray("cd");
                                    mAllCandiateWithDetails = new Gson().fromJson(jsonCandArray.toString(), new TypeToken<List<CandidateDetailData>> () {}.getType());
                                    updateSelectedCandidate();
                                    // Progress is hidden here only when some key holds "cd". A
                                    // "Candidates" object with none leaves it shown.
                                    setProgressVisible(false);
                                }
                            }
                        }
                    }else {
                        if (mView != null) {
                            setProgressVisible(false);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.LOGE(TAG, e.getMessage());
                    if (mView != null) {
                        setProgressVisible(false);
                        mView.showError(e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.LOGE(TAG, error.getMessage());
                if (mView != null) {
                    setProgressVisible(false);
                    mView.showError(error.getMessage());
                }
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(mCandidateRequest);
    }

    /**
     * Passes the detail data of the selected constituency to the view
     */
    private void updateSelectedCandidate() {
        // Nothing happens until a name has been selected. The match ignores case and every
        // matching record is sent, so the view may receive several calls. Each record's consnm
        // must be non-null.
        if (mAllCandiateWithDetails != null && !TextUtils.isEmpty(mSelectedConstitutionName)) {
            for (CandidateDetailData candidateData : mAllCandiateWithDetails) {
                if (candidateData.getConsnm().equalsIgnoreCase(mSelectedConstitutionName)) {
                    if (mView != null) {
                        mView.updateSuperCandidateData(candidateData);
                    }
                }
            }
        }
    }

    /**
     * Sets the progress bar visibility based on the visible parameter
     * @param visible Determines the visiblity of the progress view
     */
    private void setProgressVisible(final boolean visible) {
        if (mView != null) {
            mView.showProgress(visible);
        }
    }

    /**
     * Hits the API and gets the candidate information of the constituency/state
     * @param url Url to hit the API
     */
    @Override
    public void downloadAllCandidatesByConstitution(final String url, int position, final int itemsOnScreen, final boolean refresh) {
        setProgressVisible(true);
        StringRequest mCandidateRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                parseConstitutionCandidates(response);
            }

            public void parseConstitutionCandidates(final String json) {
                // new Handler() binds to the looper of the thread running onResponse, so
                // handleMessage and the view calls run there while parsing runs on the worker
                // below. Each response replaces the field, which is what makes earlier handlers
                // stale.
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // Drops the message when a newer response has replaced handler or cleanup
                        // has set it to null.
                        if (this != handler) {
                            return;
                        }
                        // The worker sends either the parsed map or an exception message. Anything
                        // else is shown as error text, and a null message becomes "null". On
                        // success, progress is not hidden here, and notifyConstitutionsList only
                        // sends the names.
                        if (msg.obj instanceof HashMap) {
                            mAllCandidateData = (HashMap<String, ArrayList<CandidateData>>) msg.obj;
                            notifyConstitutionsList(refresh);
                        } else {
                            setProgressVisible(false);
                            if (mView != null) {
                                mView.showError(String.valueOf(msg.obj));
                            }
                        }
                    }
                };
                // Captured so the worker delivers to the handler of its own request even after the
                // field is replaced or nulled.
                final Handler resultHandler = handler;

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Message msg = resultHandler.obtainMessage();
                        Bundle b = new Bundle();


                        JSONObject jsonObject, json_result, json_resultTwo;
                        Log.d("STRING REQUEST", "onResponse: Hello");
                        try {
                            jsonObject = new JSONObject(json);
                            System.out.println(json);
                            // org.json get throws for a missing key, so a response without
                            // "Candidates" is caught below and reported to the view as an error.
                            if (jsonObject != null && jsonObject.get("Candidates") != null) {
                                json_result = jsonObject.getJSONObject("Candidates");

                                ArrayList<CandidateData> mcd = null;
                                Iterator<String> candidateDetailsKeys = json_result.keys();
                                HashMap<String, ArrayList<CandidateData>> parsedCandidateData = new HashMap<>();
                                // Each value under "Candidates" is one constituency. Values that
                                // are not objects, and objects without "cd", are skipped.
                                while (candidateDetailsKeys.hasNext()) {
                                    String constitutionName = candidateDetailsKeys.next();
                                    Object object = json_result.get(constitutionName);
                                    if (object instanceof JSONObject) {
                                        json_resultTwo = json_result.getJSONObject(constitutionName);
                                        if (json_resultTwo != null && json_resultTwo.has("cd")) {
                                            if (json_resultTwo.get("cd") instanceof JSONArray) {
                                                JSONArray jsonCandArray = json_resultTwo.getJSONArray("cd");
                                                mcd = new Gson().fromJson(jsonCandArray.toString(), new TypeToken<List<CandidateData>>() {
                                                }.getType());

                                                if (parsedCandidateData != null) {
                                                    // Keyed by the first candidate's consnm, not by the
                                                    // JSON key. Entries with the same consnm overwrite
                                                    // each other, and an empty "cd" array is skipped.
                                                    if (!mcd.isEmpty()) {
                                                        parsedCandidateData.put(mcd.get(0).getConsnm(), mcd);
                                                    }
                                                } else {
                                                    parsedCandidateData = new HashMap<>();
                                                }
                                            } else {

                                                // A "cd" that is neither an array nor an object
                                                // makes getJSONObject throw, and the key is skipped
                                                // while parsing continues. A single object becomes a
                                                // one-element list: {"cd":{"consnm":"North"}} gives
                                                // the entry "North" mapped to that one candidate.
                                                JSONObject jsonCandObject = null;

                                                try {
                                                    jsonCandObject = json_resultTwo.getJSONObject("cd");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    continue;
                                                }

                                                mcd = new ArrayList<>();

                                                CandidateData candData = new Gson().fromJson(jsonCandObject.toString(), new TypeToken<CandidateData>() {
                                                }.getType());
                                                mcd.add(candData);

                                                if (parsedCandidateData != null) {
                                                    parsedCandidateData.put(mcd.get(0).getConsnm(), mcd);
                                                } else {
                                                    parsedCandidateData = new HashMap<>();
                                                }
                                            }
                                        }
                                    } else if (object instanceof String) {

                                    }
                                }


                                // handleMessage publishes the map carried as the message object and
                                // ignores the bundle. It is sent after the map is complete.
                                b.putString("ConKey", "ConKey");

                                msg.obj = parsedCandidateData;
                                msg.setData(b);
                                resultHandler.sendMessage(msg);

                            }
                        } catch (JSONException e) {
                            // Any failure, including the missing-"Candidates" case, sends only the
                            // exception message. handleMessage then shows an error, and
                            // mAllCandidateData keeps its previous value.
                            e.printStackTrace();
                            resultHandler.obtainMessage(0, e.getMessage()).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultHandler.obtainMessage(0, e.getMessage()).sendToTarget();
                        }
                    }
                };

                downloadCandidateThread = new Thread(runnable);
                downloadCandidateThread.start();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures are logged and hide progress. Unlike downloadCandidateDetails,
                // no error reaches the view.
                Log.d(TAG, "onErrorResponse: Error occured" + error.toString());
                setProgressVisible(false);
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(mCandidateRequest);
    }

    /**
     * Passes the constituency names parsed from the API response to the view
     */
    private void notifyConstitutionsList(boolean refresh) {
        if (mAllCandidateData != null) {
            // Names come from the HashMap key set, so their order is unspecified and may differ
            // between responses with the same content.
            ArrayList<String> constitutionsList = new ArrayList<>(mAllCandidateData.keySet());
            if (mView != null) {
                mView.onConstitutionsListAvailable(constitutionsList, refresh);
            }
        }
    }

    @Override
    public void cleanUp() {
        // Dropping the map makes getSuperCandadidateData send nothing until a new download
        // completes.
        mAllCandidateData = null;
        if (downloadCandidateThread != null) {
            // The parsing loop has no interruption check, so the interrupt alone does not stop it.
            // Setting handler to null below is what makes handleMessage discard its result.
            downloadCandidateThread.interrupt();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Stops all running thread and handlers
     */
    @Override
    public void removeThreadAndHandler() {
        // Same cancellation as cleanUp, but mAllCandidateData is kept, so getSuperCandadidateData
        // can still serve the last downloaded lists.
        if (downloadCandidateThread != null) {
            downloadCandidateThread.interrupt();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Stores the selected constituency and passes its candidates list to the view
     * @param selectedConstituionName Selected constituion name
     */
    @Override
    public void getSuperCandadidateData(String selectedConstituionName, String constitutionCode, boolean isOtherUpdate) {
        // The name is stored before any check, even when it is empty or no data has arrived, so a
        // later detail response can still match it.
        mSelectedConstitutionName = selectedConstituionName;
        mSelectedConstitutionCode = constitutionCode;
        if (!TextUtils.isEmpty(selectedConstituionName) && mAllCandidateData != null) {
            // The map lookup is exact and case-sensitive, unlike the case-insensitive match in
            // updateSelectedCandidate. "north" finds nothing under the key "North" here, yet it
            // matches a detail record whose consnm is "North".
            ArrayList<CandidateData> mCurrentCandidateData = mAllCandidateData.get(selectedConstituionName);
            if (mCurrentCandidateData != null && !mCurrentCandidateData.isEmpty() && mAllCandidateData != null) {
                if (mView != null) {
                    // The third argument is passed through unchanged as the view's second
                    // parameter.
                    mView.updateOtherCandidateData(mCurrentCandidateData, isOtherUpdate);
                }
            }
        }
    }
}
