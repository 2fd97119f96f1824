/*
 * Hosts a deep link or external URL as a navigation section and decides on each resume where to
 * send the user. onCreate reads once the arguments that newInstance wrote, and reports a
 * section-view event to two tracking helpers. onResume then does one of two things. It hands an
 * app link to the activity's deep-link handler, or it launches the link or URL once and sets
 * isLoaded. When isLoaded is set, the next resume, after the user returns, sends them to the home
 * tab or the default section instead.
 */
package com.velvino.core.external

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.LogUtils

class DeeplinkExternalTypeFragment : BaseFragment() {

    private var mUrl: String? = null
    private var mAppLink: String? = null
    /**
     * Set when this fragment has launched the listing page or the external URL. The next resume
     * reads it to navigate home and then clears it, so launches and returns alternate.
     */
    private var isLoaded = false
    /**
     * Stays -1 when arguments are null; otherwise it is read from the bundle, where newInstance
     * always stores it.
     */
    private var mNavPos: Int = -1
    private var mNavTitle: String? = null
    private var mSecTitle: String? = null
    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mUrl = requireArguments().getString("url_string")
            mAppLink = requireArguments().getString("app_links")
            mNavPos = requireArguments().getInt("navigation_position")
            mNavTitle = requireArguments().getString("navigation_title")
            mSecTitle = requireArguments().getString("section_name")
            type = requireArguments().getString("type")
        }
        MoEngageHelper.trackMoEngageSectionEvents(
            getActivity(),
            "news_listing",
            type,
            mNavTitle,
            mSecTitle,
            ""
        )
        SingularEventHandler.singularSectionEvent(mNavTitle, mSecTitle, "")
        LogUtils.LOGD("Callback", "onCreate")
    }

    override fun onResume() {
        super.onResume()
        // ConfigManager may map the link to a non-empty abbreviation; such links go to the
        // activity's deep-link handler on every resume, without touching isLoaded. The activity
        // check guards only this branch; the later branches expect an attached BaseActivity.
        if (!TextUtils.isEmpty(mAppLink)
            && !TextUtils.isEmpty(ConfigManager.getInstance().getAbbFromUrl(mAppLink))
            && getActivity() != null
        ) {
            (getActivity() as BaseActivity).onHandleDeepLink(
                null,
                mAppLink,
                -1,
                -1,
                false,
                false,
                false,
                -1,
                null,
                -1,
                false,
                false,
                false,
                null,
                null,
                ""
            )
        } else if (isLoaded) {
            // Looks up whichever fragment currently fills the activity's container view. It is
            // null when the activity or the container is missing, and that case falls to the
            // default-section branch.
            val currFragment: Fragment? =
                getActivity()
                    ?.findViewById<View>(R.id.container)
                    ?.let { containerView ->
                        requireActivity().supportFragmentManager.findFragmentById(containerView.id)
                    }
            // If home is already showing, it is reset to its first tab rather than relaunched.
            if (currFragment is HomeFragment) {
                currFragment.moveToSelectedTabPos(0)
            } else {
                (getActivity() as BaseActivity).launchDefaultSection(
                    ConfigManager.getInstance().defaultNavPos,
                    false
                )
            }
            // Clearing the flag means a later resume launches the link or URL again.
            isLoaded = false
        } else if (!TextUtils.isEmpty(this.mAppLink)) {
            // Example: the first resume with only an app link launches the listing page and sets
            // isLoaded, and the next resume then takes the isLoaded branch above.
            if (!isLoaded) {
                isLoaded = true
                (getActivity() as BaseActivity).hideLangLogo()
                (getActivity() as BaseActivity).launchDeepLinkingListingPage(
                    mAppLink,
                    "",
                    false,
                    false,
                    mNavPos,
                    false,
                    true
                )
            }
        } else if (!TextUtils.isEmpty(this.mUrl)) {
            if (!isLoaded) {
                isLoaded = true
                openExternalLinks(mUrl)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LogUtils.LOGD("Callback", "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.LOGD("Callback", "onViewCreated")
    }

    companion object {
        fun newInstance(
            url: String?, appLink: String?,
            navigationPos: Int, navigationTitle: String?,
            sectionTitle: String?,
            type: String?
        ): Fragment {
            val fragment = DeeplinkExternalTypeFragment()
            val args = Bundle().apply {
                putString("url_string", url)
                putString("app_links", appLink)
                putInt("navigation_position", navigationPos)
                putString("navigation_title", navigationTitle)
                putString("section_name", sectionTitle)
                putString("type", type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
