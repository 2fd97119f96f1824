/*
 * Shows a compact live score strip for one cricket match: the batting team's short name, score and
 * overs, plus the opposing team's name, each colored from a per-team JSON map kept in preferences.
 * newInstance stores the match model and icon URL. initview binds the views, draws the model once
 * and registers for server push. onResume registers again and onPause unregisters. Pushed innings
 * data arrives in onPushCricketDataAvailble, which rewrites the batting participant's value and
 * now flag and redraws through updateScoreViews. Tapping the strip asks a hosting BaseActivity to
 * launch the cube.
 */
package com.velvino.core.ui.stikcyfragments

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.TeamColorFeed
import com.velvino.core.cricket.dto.MatchItemModel
import com.velvino.core.electionNative.common.ServerPushReceiverImpl
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import org.json.JSONArray
import org.json.JSONException

class StickyCricketFragment :  BaseFragment(), ServerPushReceiverImpl {
    val LOCAL_TAG: String = StickyCricketFragment::class.java.name
    lateinit var mView: View
    private var stickyCricket: FrameLayout? = null
    private var tvBatting: AppCompatTextView? = null
    private var tvOvs: AppCompatTextView? = null
    private var tvBowling: AppCompatTextView? = null
    private var iconUrl: String? = null
    private var ivBatting: AppCompatImageView? = null
    private var tvScore: AppCompatTextView? = null
    private var mMatchItemModel: MatchItemModel? = null
    /**
     * Holds the registration returned by regiserForServerPush. startServerPush removes the old one
     * before replacing it, and sets it to null when the sse config has no url.
     */
    internal var mListenerRegistration: ListenerRegistration? = null

    companion object {
        /**
         * iconUrl is only loaded into the batting icon when the batting team has a configured
         * color.
         */
        fun newInstance(
            matchItemModel: MatchItemModel,
            iconUrl: String?): StickyCricketFragment {
            val matchPagerFragment = StickyCricketFragment()
            matchPagerFragment.mMatchItemModel = matchItemModel
            matchPagerFragment.iconUrl = iconUrl
            return matchPagerFragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // mView is lateinit and is assigned only here, so reading it before onCreateView throws.
        mView = inflater.inflate(R.layout.layout_sticky_cricket, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview(view)

    }

    fun initview(view: View) {
        tvBatting = view.findViewById(R.id.team_batting)
        tvBowling = view.findViewById(R.id.team_bowling)
        ivBatting = view.findViewById(R.id.iv_batting)
        stickyCricket = view.findViewById(R.id.sticky_cricket)
        tvScore = view.findViewById(R.id.tv_score)
        tvOvs = view.findViewById(R.id.tv_over)
        // mMatchItemModel is set only by newInstance and not saved in arguments, so a fragment
        // created another way shows no score.
        mMatchItemModel?.let { updateScoreViews(it) }
        val gameId = mMatchItemModel?.game_id
        if (!TextUtils.isEmpty(gameId)) {
            startServerPush(gameId!!)
        }
        stickyCricket?.setOnClickListener { onStickyClick(it) }
    }

     /**
      * The tap does nothing unless the host activity is a BaseActivity.
      */
     fun onStickyClick(v: View?) {
        if (activity is BaseActivity) {
            val mBaseActivity = activity as BaseActivity?
            mBaseActivity!!.launchCubeFromSticky()
        }
    }


    /**
     * Registration also runs in initview, so the first resume replaces it; onPause unregisters
     * whatever registration is held at that point.
     */
    override fun onResume() {
        super.onResume()

        val gameId = mMatchItemModel?.game_id
        if (!TextUtils.isEmpty(gameId)) {
            startServerPush(gameId!!)
        }
    }

    /**
     * Returns true only when the "sse" custom API object exists and its status equals "1",
     * ignoring case. For example, "1" gives true, while "0" or an empty status gives false.
     */
    fun isSseEnabled(): Boolean {
        if (ConfigManager.getInstance().getCustomApiObj("sse") != null) {
            val customApiObj = ConfigManager.getInstance().getCustomApiObj("sse")
            if (!TextUtils.isEmpty(customApiObj!!.status) && customApiObj.status.equals("1", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Any exception from unregistering is swallowed, so the pause always completes. The field
     * still holds the old registration afterwards.
     */
    override fun onPause() {
        super.onPause()
        try {
            unRegiserForServerPush(mListenerRegistration)
        } catch (e: Exception) {
        }

    }

    /**
     * This callback and the three below are empty; the fragment reacts only to cricket data.
     */
    override   fun onMapPush(timestamp: String, data: String) {

    }

    override  fun onBreakingSSEFirebasePush(timestamp: String, data: String) {

    }

    override   fun onPushDataAvailable(type: String, data: String) {

    }

    override  fun onPushDataError() {

    }

    /**
     * matchDetails is only logged. inning is read as a JSON array of innings, and it is processed
     * only when the "flipcube" sections list contains toolbarTitle.
     */
    override  fun onPushCricketDataAvailble(matchDetails: String, inning: String) {
        LogUtils.LOGD(LOCAL_TAG + "ServerResponse", matchDetails)
        try {
            if (ConfigManager.getInstance().getCustomApiSections("flipcube") != null) {
                val section = ConfigManager.getInstance().getCustomApiSections("flipcube")
                if (section!!.contains(toolbarTitle)) {
                    // Example: [{"Battingteam":"12","Total":"145","Overs":"18.2","Wickets":"4"}]
                    // sets participant 12's value to "145/4 (18.2)".
                    val jsonArray = JSONArray(inning)
                    val n = jsonArray.length()
                    var mUpdated = false
                    // The outer loop stops at the first inning whose batting team matches and has
                    // all three keys. A matching inning that lacks a key only ends the inner loop,
                    // so the next inning is still tried.
                    for (i in 0 until n) {
                        val mInningObject = jsonArray.optJSONObject(i)
                        val battingId = mInningObject.optString("Battingteam")
                        // Participants before the batting team get now = false; once the batting
                        // team is updated, every other participant is cleared too.
                        for (participantsArrayBean in mMatchItemModel?.participants!!) {
                            if (participantsArrayBean.id.toString().equals(battingId, ignoreCase = true)) {
                                if (mInningObject.has("Total") && mInningObject.has("Overs") && mInningObject.has("Wickets")) {
                                    val total = mInningObject.optString("Total")
                                    val ovs = mInningObject.optString("Overs")
                                    val wicket = mInningObject.optString("Wickets")
                                    val value = "$total/$wicket ($ovs)"
                                    participantsArrayBean.value = value
                                    // Clearing every flag before setting this one leaves exactly
                                    // one participant marked as batting.
                                    mMatchItemModel?.participants?.forEach { it.now = false }
                                    participantsArrayBean.now = true
                                    LogUtils.LOGD(LOCAL_TAG, participantsArrayBean.short_name + " " + participantsArrayBean.value)
                                    mUpdated = true
                                }
                                break
                            } else {
                                participantsArrayBean.now = false
                            }
                        }
                        if (mUpdated) {
                            break
                        }
                    }
                    // Views are redrawn only when some inning produced a value. Flags cleared
                    // while scanning stay cleared without a redraw.
                    if (mUpdated) {
                        updateScoreViews(mMatchItemModel!!)
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }


    /**
     * Walks every participant. The one with now set fills the batting name, score, overs and icon,
     * and any other sets the bowling name, so with more than two participants the last non-batting
     * one wins.
     */
    fun updateScoreViews(matchItemModel: MatchItemModel) {

        // Each redraw first enables auto update on a StickyContainerFragments parent.
        if (parentFragment != null && parentFragment is StickyContainerFragments) {
            (parentFragment as StickyContainerFragments).enableAutoUpdate()
        }
        try {
            for (participantsArrayBean in matchItemModel.participants!!) {
                if (participantsArrayBean.now) {
                    tvBatting?.text = participantsArrayBean.short_name + ":"

                    val value = participantsArrayBean.value
                    // value has the form "total/wickets (overs)"
                    if (value!!.contains("(")) {
                        // Example: "145/4 (18.2)" splits into "145/4 " (with a trailing space) and
                        // "18.2)". The second part then splits on ")" and the overs show as "(18.2
                        // ovs)".
                        val scoreParts = value.split("\\(".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (scoreParts.size > 0) {
                            tvScore?.text = scoreParts[0]
                            val overs = scoreParts[1]
                            if (overs.contains(")")) {
                                val overParts = overs.split("\\)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                tvOvs?.text = "(" + overParts[0] + " ovs)"
                            }
                        }
                    }

                    // getTeamColorFeed reads and parses the stored JSON again on every call, so
                    // this branch parses it up to five times. The color string goes to
                    // Color.parseColor, for example "#FF0000".
                    if (this.getTeamColorFeed(participantsArrayBean.id.toString()) != null && !TextUtils.isEmpty(this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color)) {
                        tvBatting?.setTextColor(Color.parseColor(this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color))
                        tvScore?.setTextColor(Color.parseColor(this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color))
                        val color = Color.parseColor((this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color))
                        // Only this branch loads the icon. The SRC_IN filter paints the icon's
                        // opaque pixels in the team color, while the else branch just tints
                        // whatever is already shown black.
                        val thumbnailRequest =
                                Glide.with(this).load(iconUrl)
                        thumbnailRequest.into(ivBatting!!)
                        ivBatting?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    } else {
                        tvBatting?.setTextColor(Color.parseColor("#000000"))
                        val color = Color.parseColor("#000000")
                        tvScore?.setTextColor(color)
                        ivBatting?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    // The opposing team is shown as " VS " followed by its short name, colored
                    // from the same map with black as the fallback.
                    tvBowling?.text = " VS " + participantsArrayBean.short_name

                    if (this.getTeamColorFeed(participantsArrayBean.id.toString()) != null && !TextUtils.isEmpty(this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color)) {
                        tvBowling?.setTextColor(Color.parseColor(this.getTeamColorFeed(participantsArrayBean.id.toString())!!.color))
                    } else {
                        tvBowling?.setTextColor(Color.parseColor("#000000"))
                    }
                }
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * The preference string is parsed as a JSON object from team id to TeamColorFeed. Any
     * exception while reading or parsing returns null, which makes callers fall back to black.
     */
    fun getTeamColorFeed(id: String): TeamColorFeed? {
        try {
            val mTeamColorCode = PreferencesManager.getInstance(activity).cricketTeamColorCode
            val datalist: HashMap<String, TeamColorFeed> =
                    Gson().fromJson(mTeamColorCode, object : TypeToken<HashMap<String, TeamColorFeed>>() {}.type)
            return datalist[id]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The previous listener is removed first so only one stays registered. The key is the game id
     * plus "_mini", for example "9876_mini". When sse is disabled nothing changes and any old
     * registration is kept.
     */
    fun startServerPush(gameId: String) {
        if (isSseEnabled()) {
            mListenerRegistration?.remove()
            val customApiObj = ConfigManager.getInstance().getCustomApiObj("sse")
            val url = customApiObj?.url
            mListenerRegistration = if (url != null) regiserForServerPush(url, "$gameId${"_mini"}", "") else null
        }
    }
}
