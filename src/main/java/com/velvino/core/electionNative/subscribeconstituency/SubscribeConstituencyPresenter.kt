/*
 * Loads a feed of states and their constituencies, gives the view sorted state and constituency
 * lists, and keeps subscribed constituencies in preferences. Every later lookup depends on the
 * parsed feed in mMainDataSource and on mSelectedStatePos, which is a position in that feed's
 * state keys. So requestConstituencyData must finish before state selection, subscription,
 * candidate or MP calls are made. Candidate requests store their arguments, so a Handler can
 * replay them on a timer. Each candidate response then triggers a winners request, which marks
 * candidates as leading or won and sends the list to the view again.
 */
package com.velvino.core.electionNative.subscribeconstituency

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.constants.ApplicationConstants
import com.velvino.core.electionNativee.pojo.CandidateDetailData
import com.velvino.core.io.GsonObjectRequest
import com.velvino.core.io.StringRequest
import com.velvino.core.io.VolleyRequestQueue
import com.velvino.core.utils.PreferencesManager
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

class SubscribeConstituencyPresenter : SubscribeConstituencyContract.SubscribeConstituencyPresenter, ApplicationConstants.SectionType {
    /**
     * Set only in onStatesLoaded, so any method that reads it must run after the constituency feed
     * has loaded.
     */
    private lateinit var mMainDataSource: SubscibeConstituencyParentDataClass
    /**
     * Display name of the state chosen in onNewStateSelected, passed along with the
     * other-constituency MP list.
     */
    private var mStateName: String? = ""
    private var mView: SubscribeConstituencyContract.SubscribeConstituencyView? = null
    private var mUrl: String? = null
    var mapDataSource = HashMap<SubscibeConstituencyDataClass, ArrayList<SubscibeConstituencyDataClass>>()
    /**
     * Posted by scheduleAutoUpdate, so each auto-update repeats the last candidate request with
     * its stored arguments.
     */
    val mRunnable = Runnable {
        refreshAllCandidates()
    }
    private var mHandler: Handler? = null
    private var mNavPos: Int = 0
    private var mSecPos: Int = 0
    /**
     * This field and the next three are filled by requestAllCanidatesData so refreshAllCandidates
     * can repeat the call without arguments.
     */
    private lateinit var mAllCandFeedUrl: String
    private lateinit var mSelectedConsti: Any
    private var mAutoUpdateInMills: Int = 0
    private lateinit var mWinnersFeedUrl: String
    /**
     * Index into the state map's key order; 0 matches the first state, whose constituencies
     * onStatesLoaded lists at the start.
     */
    private var mSelectedStatePos: Int = 0

    fun refreshAllCandidates() {
        requestAllCanidatesData(mAllCandFeedUrl, mSelectedConsti, mAutoUpdateInMills, mWinnersFeedUrl)
    }

    /**
     * Looks up the "cs" map under "Candidates" and picks the list keyed "cs" plus the trimmed
     * constituency id, so id " 12" reads key "cs12". It sends that list to the view and then asks
     * for winners.
     */
    fun onAllCandidatesResponse(selectedItem: Any, winnersFeedUrl: String, s: String?) {
        kotlin.run {
            // Responses carrying a mis-decoded byte order mark are treated as invalid
            if (!TextUtils.isEmpty(s) && !s!!.contains("\u00ef\u00bb\u00bf")) {
                // A parse failure leaves the run block here, so this response skips the final
                // progress call and does not schedule an auto-update.
                val jObj = try {
                    JSONObject(s)
                } catch (e: JSONException) {
                    mView?.showError("Some error occured")
                    mView?.showProgress(false)
                    return@run
                }
                if (jObj.has("Candidates") && jObj.optJSONObject("Candidates") != null) {
                    val Candidates = jObj.optJSONObject("Candidates")
                    if (Candidates != null && Candidates.has("cs")) {
                        val cs = Candidates.optJSONObject("cs")

                        // The TypeToken keeps the generic map-of-lists type, which Gson needs to
                        // build typed lists instead of raw maps.
                        val type = object : TypeToken<HashMap<String?, ArrayList<CandidateDetailData?>?>?>() {}.getType()
                        val mapSubject: HashMap<String, ArrayList<CandidateDetailData>> = Gson().fromJson(cs.toString(), type)
                        // Only a String selection can be turned into an id; any other type reports
                        // an error but still schedules the next update.
                        if (selectedItem is String) {
                            val constituencyId = getConstituencyId(selectedItem)
                            // getConstituencyId returns "" when no name matches, and that case
                            // shows nothing, not even an error.
                            if (constituencyId != null && !TextUtils.isEmpty(constituencyId)) {
                                val candidates = mapSubject["cs" + constituencyId.trim()]
                                if (candidates != null) {
                                    mView?.onAllCandidateDataAvailable(candidates)
                                    requestWinningCandidates(winnersFeedUrl, candidates)
                                    mView?.showProgress(false)
                                } else {
                                    mView?.showError("Some error occured, try again")
                                }
                            }
                        } else {
                            mView?.showError("Some error occured, try again")
                        }
                        // Scheduling is reached only when the "cs" object exists, so a response
                        // without Candidates or cs stops the polling.
                        scheduleAutoUpdate()
                    }
                }
            } else {
                mView?.showError("Some error occured")
            }
            mView?.showProgress(false)
        }
    }

    /**
     * A failed request still schedules the next attempt, so polling goes on through network
     * errors.
     */
    fun onAllCandidatesError(e: VolleyError) {
        mView?.showError("Some error occured")
        scheduleAutoUpdate()
        mView?.showProgress(false)
    }

    companion object {
        private val TAG = SubscribeConstituencyPresenter::class.java.name
    }

    override fun cleanUp() {
        // Passing null removes every pending callback, including the queued mRunnable, which stops
        // auto-updates.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun attachView(view: SubscribeConstituencyContract.SubscribeConstituencyView) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

    /**
     * An empty url returns before progress is shown. Otherwise the response goes to
     * onConstituencyDataResponse, tagged with its url.
     */
    override fun requestConstituencyData(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        mUrl = url
        mView?.showProgress(true)
        val request = GsonObjectRequest(url, SubscibeConstituencyParentDataClass::class.java, Response.Listener<SubscibeConstituencyParentDataClass> { response -> onConstituencyDataResponse(url, response) },
                Response.ErrorListener { error -> onConstituencyDataError(error) })
        VolleyRequestQueue.getInstance().addToRequestQueue(request)

    }

    fun onConstituencyDataResponse(url: String, scpdc: SubscibeConstituencyParentDataClass) {
        // A response that arrives after detachView is dropped, and mMainDataSource is not set.
        if (mView != null) {
            Log.d(url + "PRESENTERSUBSCRIBE", scpdc.toString())
            onStatesLoaded(scpdc);
        }
    }

    fun onConstituencyDataError(e: VolleyError) {
        if (mView != null) {
            Log.d("PRESENTERSUBSCRIBE", e.toString())
            mView?.showProgress(false)
        }

    }

    override fun onStateClick(pos: Int) {
    }

    /**
     * Walks the states in map order, titles each name and collects constituency names only while
     * stateList is still empty, that is, only for the first state. The constituency names are
     * sorted and the state names keep feed order.
     */
    fun onStatesLoaded(data: SubscibeConstituencyParentDataClass?) {
        val stateList = ArrayList<String>()
        val constituencyList = ArrayList<String>()
        if (data != null && data.data != null && data.data.states != null) {
            for (mode in data.data.states) {
                // Only the first state's constituencies are listed initially
                if (stateList.size == 0 && mode.value.cs != null) {
                    for (consMode in mode.value.cs) {
                        constituencyList.add(consMode.value.n)
                    }
                }
                stateList.add(toTitleCase(mode.value.s))
            }
        }
        mView?.showProgress(false)
        // The view gets copies, so later changes made through it do not reach these local lists.
        val tempSL: ArrayList<String> = ArrayList(stateList)
        val tempCL: ArrayList<String> = ArrayList(constituencyList)
        Collections.sort(tempCL)

        mMainDataSource = data!!
        mView?.onConstituencyDataAvaibale(tempSL, tempCL)
    }

    /**
     * Words are split on single spaces and each keeps a trailing space. "UTTAR PRADESH" becomes
     * "Uttar Pradesh ", and a one-letter word such as "J" is left as it is.
     */
    fun toTitleCase(state: String): String {
        var converted = ""

        state.split(" ").forEach { word ->
            converted += (if (word.length > 1) word.substring(0, 1)?.uppercase() else "") + (if (word.length > 1) word.substring(1, word.length).lowercase() else word) + " "
        }
        return if (!TextUtils.isEmpty(converted)) converted else state
    }

    /**
     * pos indexes the state keys in the same iteration order that onStatesLoaded used to build the
     * list the view shows.
     */
    override fun onNewStateSelected(pos: Int) {
        mSelectedStatePos = pos
        val nConstituencyList = ArrayList<String>()
        if (mMainDataSource != null && mMainDataSource.data != null && mMainDataSource.data.states != null && !mMainDataSource.data.states.isEmpty()) {
            val state = mMainDataSource.data.states.get(ArrayList(mMainDataSource.data.states.keys)[pos])
            mStateName = state?.s
            if (state != null && state.cs != null && !state.cs.isEmpty()) {
                for (mode in state.cs) {
                    nConstituencyList.add(mode.value.n)
                }
            }
        }
        Collections.sort(nConstituencyList)
        mView?.onNewStateConstituencyAvailable(ArrayList(nConstituencyList))
    }

    override fun saveIfNeeded(constituencyName: String?, isRemove: Boolean) {
        val manager = PreferencesManager.getInstance(mView?.getContext())
        if (isRemove) {
            val subscribedConstituencies = manager.subscribedConstituencies
            if (subscribedConstituencies != null) {
                var itemToRemove = ""
                subscribedConstituencies.forEach { text ->
                    if (text.substringBefore("@78#") == constituencyName.toString()) {
                        itemToRemove = text
                    }
                }
                if (!TextUtils.isEmpty(itemToRemove)) {
                    subscribedConstituencies.remove(itemToRemove)
                }
                manager.saveSubscribedConstituencies(subscribedConstituencies)
            }
        } else {
            // The set starts from the saved entries, so new entries are added to them.
            val nConstituencyList = HashSet<String>(manager.subscribedConstituencies.orEmpty())
            // Adding looks up the name only in the selected state and compares it case-sensitively
            // after trimming the feed name. It saves once for each match.
            if (mMainDataSource != null && mMainDataSource.data != null && mMainDataSource.data.states != null && !mMainDataSource.data.states.isEmpty()) {
                val stateNames = ArrayList(mMainDataSource.data.states.keys)
                val state = mMainDataSource.data.states.get(stateNames[mSelectedStatePos])
                if (state != null && state.cs != null) {
                    for (mode in state.cs.values) {
                        if (!TextUtils.isEmpty(mode.n) && mode.n?.trim()?.equals(constituencyName, false) == true) {
                            val parent = mMainDataSource.data.states.get(stateNames[mSelectedStatePos])
                            // Stored as name, id and state name joined by a separator
                            nConstituencyList.add(constituencyName + "@78#" + mode.id + "@78#" + parent?.s)
                            manager.saveSubscribedConstituencies(nConstituencyList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares trimmed names ignoring case and returns the first match's id in the selected state.
     * It returns "" when the state key is empty or nothing matches.
     */
    fun getConstituencyId(constituencyName: String): String? {
        if (mMainDataSource.data != null && mMainDataSource.data.states != null) {
            val stateKey = ArrayList(mMainDataSource.data.states.keys)[mSelectedStatePos]
            if (TextUtils.isEmpty(stateKey)) {
                return ""
            }
            val state = mMainDataSource.data.states.get(stateKey)
            if (state != null && state.cs != null) {
                for (mode in state.cs.values) {
                    if (mode != null && mode.n != null && mode.n.trim().equals(constituencyName.trim(), true)) {
                        return mode?.id
                    }
                }
            }
        }
        return ""
    }

    // Turns a constituency name into the key used by the sitting MP feed
    fun toUrlSlug(constituency: String): String {
        // Only the first ampersand form found is replaced. For example, "Anand & Nagar (SC)"
        // becomes "Anand Nagar SC" and then "anand-nagar-sc".
        var s=constituency
        if (s.contains(" & ")) {
            s = s.replace(" & ", " ")
        } else if (s.contains(" &")) {
            s = s.replace(" &", " ")
        } else if (s.contains("& ")) {
            s = s.replace("& ", " ")
        } else if (s.contains("&")) {
            s = s.replace("&", " ")
        }

        if (s.contains(" - ")) {
            s = s.replace(" - ", "-")
        }

        if (s.contains(" -")) {
            s = s.replace(" -", "-")
        }

        if (s.contains("- ")) {
            s = s.replace("- ", "-")
        }

        if (s.contains("(")) {
            s = s.replace("(", "")
        }

        if (s.contains(")")) {
            s = s.replace(")", "")
        }
        // Runs after the hyphen cleanup, so "A - B" becomes "A-B" and not "A---B".
        s = s.replace(" ", "-")
        s = s.trim().lowercase()
        return s
    }

    /**
     * Arguments are stored before any check, so a refresh reuses them even if this call returns
     * early.
     */
    override fun requestAllCanidatesData(url: String, selectedItem: Any, autoUpdateInMillis: Int, winnersFeedUrl: String) {
        mAllCandFeedUrl = url
        mSelectedConsti = selectedItem
        mAutoUpdateInMills = autoUpdateInMillis
        mWinnersFeedUrl = winnersFeedUrl

        val stateAbb = getSelectedStateAb()
        // The "@stateab" placeholder is replaced by the selected state's map key, not by its
        // display name.
        val formattedUrl = url.replace("@stateab", stateAbb)
        Log.d(TAG, "Final requestAllCanidatesData :" + formattedUrl)
        // With no state key, nothing is requested and progress is never shown.
        if (TextUtils.isEmpty(stateAbb)) {
            return
        }

        mView?.showProgress(true)
        val request = StringRequest(Request.Method.GET, formattedUrl, Response.Listener<String> { s -> onAllCandidatesResponse(selectedItem, winnersFeedUrl, s) },
                Response.ErrorListener { e -> onAllCandidatesError(e) })
        VolleyRequestQueue.getInstance().addToRequestQueue(request)
    }

    /**
     * Returns the raw key of the selected state, which callers use as the state abbreviation.
     */
    fun getSelectedStateAb(): String {
        if (mMainDataSource.data != null && mMainDataSource.data.states != null) {
            val stateNames = ArrayList(mMainDataSource.data.states.keys)
            return ArrayList(stateNames)[mSelectedStatePos]
        }
        return ""
    }

    override fun enableAutoUpdate() {

    }

    /**
     * The state key is captured when the request is made, so a selection change before the reply
     * does not alter the lookup.
     */
    override fun requestMPDataByConstituency(url: String, value: String?) {
        if (mMainDataSource.data != null && mMainDataSource.data.states != null && !mMainDataSource.data.states.isEmpty()) {
            val stateNames = ArrayList(mMainDataSource.data.states.keys)
            val stateName = stateNames.get(mSelectedStatePos)
            mView?.showProgress(true)
            val request = GsonObjectRequest(url, SittingMPParentDataClass::class.java, Response.Listener<SittingMPParentDataClass> { response -> onMPDataResponse(stateName, value, response) },
                    Response.ErrorListener { error -> onMPDataError(error) })
            VolleyRequestQueue.getInstance().addToRequestQueue(request)

        }
    }

    /**
     * Finds the state's MP map by key, then the MP by toUrlSlug(constituencyName). Either way the
     * state's MPs are sent sorted by constituency, or null when the state has no entry.
     */
    fun onMPDataResponse(stateName: String?, constituencyName: String?, mpDate: SittingMPParentDataClass?) {
        if (mpDate != null && mpDate.items != null) {
            val mpItemList = mpDate.items[stateName]
            if (mpItemList != null && constituencyName != null && mpItemList.get(toUrlSlug(constituencyName)) != null) {
                mView?.onConstituencyMPDataAvailable(mpItemList.get(toUrlSlug(constituencyName)), constituencyName)
                val result = mpItemList.values?.sortedWith(compareBy { it.constituency })
                mView?.onOtherConsittuencyDataAvailable(ArrayList(result), mStateName.orEmpty())
            } else {
                mView?.onConstituencyMPDataAvailable(null, constituencyName.orEmpty())
                var result: List<SittingMPDataClass>? = null
                if (mpItemList != null) {
                    result = mpItemList.values?.sortedWith(compareBy { it.constituency })
                }
                if (mpItemList != null) {
                    mView?.onOtherConsittuencyDataAvailable(result?.let { ArrayList(it) }, mStateName.orEmpty())
                } else {
                    mView?.onOtherConsittuencyDataAvailable(null, mStateName.orEmpty())
                }

            }
        } else {
            // A missing body or items map reports an error with an empty message.
            mView?.showError("")
        }
        mView?.showProgress(false)
    }

    fun onMPDataError(e: VolleyError) {
        mView?.showError("Some error occured")
        mView?.showProgress(false)
    }

    /**
     * The candidate list is captured by the listener, so the winners reply updates the same
     * objects the view already received.
     */
    fun requestWinningCandidates(url: String, item: ArrayList<CandidateDetailData>) {
        val request = GsonObjectRequest(url, WinningCandidateSuperParentDataClass::class.java, Response.Listener<WinningCandidateSuperParentDataClass> { response -> onWinningCandidatesResponse(item, response) },
                Response.ErrorListener { error -> onWinningCandidatesError(error) })
        VolleyRequestQueue.getInstance().addToRequestQueue(request)
    }

    /**
     * Changes sta in place on each candidate whose non-empty key matches a winner entry. "Won"
     * replaces "Leading" because it is checked second, so leadStatus "C" with a name yields "Won".
     */
    fun onWinningCandidatesResponse(item: ArrayList<CandidateDetailData>, wcspdc: WinningCandidateSuperParentDataClass?) {
        if (wcspdc != null && wcspdc.candidates != null && wcspdc.candidates.INDIA != null && wcspdc.candidates.INDIA.cd != null) {
            item.forEach { item_mpdData ->
                wcspdc.candidates.INDIA.cd.forEach { winner_mpdData ->
                    if (item_mpdData != null && !TextUtils.isEmpty(item_mpdData.key) && winner_mpdData != null && !TextUtils.isEmpty(winner_mpdData.key) && item_mpdData.key == winner_mpdData.key) {
                        if (!TextUtils.isEmpty(winner_mpdData.canidateName)) {
                            item_mpdData.sta = "Leading"
                        }
                        if (!TextUtils.isEmpty(winner_mpdData.leadStatus) && winner_mpdData.leadStatus.equals("c", true)) {
                            item_mpdData.sta = "Won"

                        }
                    }
                }
            }
            // The list is sent again only when the winners feed has the full candidates.INDIA.cd
            // path; otherwise the view keeps its earlier data.
            mView?.onAllCandidateDataAvailable(item)
        }
    }

    fun onWinningCandidatesError(e: VolleyError) {

    }

    // Re-requests the candidate feed after the configured interval; 0 disables it
    fun scheduleAutoUpdate() {
        // Skips scheduling after detachView, which ends the refresh loop once the view is gone.
        if (mAutoUpdateInMills == 0 || mView == null) {
            return
        }
        // Clearing and replacing the handler leaves at most one refresh pending at a time.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // The no-argument Handler binds to the Looper of the thread that schedules it, so that
        // thread must have one.
        mHandler = Handler()
        mHandler?.postDelayed(mRunnable, mAutoUpdateInMills.toLong())
    }
}
