package com.velvino.core.electionNative.candidate

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.electionNativee.pojo.CandidateDetailData
import com.velvino.core.io.StringRequest
import com.velvino.core.io.VolleyRequestQueue
import org.json.JSONObject

/**
 * Loads, for the candidate profile dialog, every constituency entry of the candidate from the
 * state's all-candidates feed ("@stateab" in its url) and the candidate's profile from the profile
 * feed (keyed by the candidate's uid).
 */
class ElectionCandidateProfilePresenter {

    private var mView: ElectionCandidateProfileContract.ElectionCandidateProfileView? = null

    fun attachView(view: ElectionCandidateProfileContract.ElectionCandidateProfileView) {
        mView = view
    }

    fun detachView() {
        mView = null
    }

    /**
     * The feed is {"Candidates": {"cs": {"cs<id>": [candidates]}}}; the entries whose key is the
     * candidate's uid go to the view, the constituency constiId first.
     */
    fun requestAllCandidates(url: String, stateAb: String, candidateUid: String, constiId: String) {
        mView?.showProgress(true)
        val request = StringRequest(Request.Method.GET, url.replace("@stateab", stateAb), Response.Listener<String> { response ->
            val found = ArrayList<CandidateDetailData>()
            try {
                val cs = JSONObject(response).optJSONObject("Candidates")?.optJSONObject("cs")
                if (cs != null) {
                    val type = object : TypeToken<HashMap<String, ArrayList<CandidateDetailData>>>() {}.type
                    val constituencies: HashMap<String, ArrayList<CandidateDetailData>> = Gson().fromJson(cs.toString(), type)
                    for ((key, candidates) in constituencies) {
                        for (candidate in candidates) {
                            if (candidate.key == candidateUid) {
                                if (key == "cs$constiId") found.add(0, candidate) else found.add(candidate)
                            }
                        }
                    }
                }
                mView?.onStateAndConstiListForSelectedCandidateAvaibale(candidateUid, stateAb)
                mView?.onCandidateOtherDataAvailable(found)
            } catch (e: Exception) {
                mView?.showError(e.message)
            }
            mView?.showProgress(false)
        }, Response.ErrorListener { error ->
            mView?.showError(error.message)
            mView?.showProgress(false)
        })
        VolleyRequestQueue.getInstance().addToRequestQueue(request)
    }

    /**
     * The feed is {"items": {"<uid>": {...}}}; the profile's data entries become label and value
     * rows under its name.
     */
    fun requestCandidateProfileData(url: String, candidateUid: String, constiId: String) {
        val request = StringRequest(Request.Method.GET, url, Response.Listener<String> { response ->
            try {
                val parent = Gson().fromJson(response, CandidateProfileParentDataClass::class.java)
                val data = parent?.items?.get(candidateUid)
                val items = ArrayList<Triple<Int, String, String>>()
                val profile = data?.candProfile
                if (profile != null) {
                    items.add(Triple(CandidateProfileAdapter.TYPE_TITLE, profile.name, ""))
                    profile.data.forEach { (label, value) ->
                        items.add(Triple(CandidateProfileAdapter.TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE_ALTERNATE_COLOR, label, value.toString()))
                    }
                }
                mView?.onSelectedCandidateProfileDataAvaibale(data, items)
            } catch (e: Exception) {
                mView?.showError(e.message)
            }
        }, Response.ErrorListener { error -> mView?.showError(error.message) })
        VolleyRequestQueue.getInstance().addToRequestQueue(request)
    }
}
