/*
 * Supplies one detail fragment per news item to a ViewPager, choosing the fragment kind from the
 * item's type, its template, its paid status, the user's subscription and the network state.
 * getItem delegates to createFragment, which first branches on whether a template list was
 * available when the adapter was built. The page count is the news list size, so ad slots take
 * positions in the list like any article. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment
import com.velvino.core.ui.NativeAdFragment
import com.velvino.core.ui.NewsDetailWebFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils

class DetailPagerAdapter(
    private val mWidgetTitle: String?,
    fm: FragmentManager,
    mNewsList: List<NewsItems>,
    navPos: Int,
    secPos: Int,
    fromSearchPage: Boolean,
    fromNotificationHub: Boolean,
    context: Context,
    isFromGcm: Boolean,
    isFromDetailFragment: Boolean
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mNewsList: List<NewsItems>
    private val mNavPos: Int
    private val mSectionPos: Int
    private val mFromSearch: Boolean
    private val mFromNotificationHub: Boolean
    private val mContext: Context
    private val bIsFromGcm: Boolean
    private val isFromDetailFragment: Boolean

    /**
     * Fetched once in init and not re-read. When it is null, every item goes through the
     * network/description rule in the outer else branch, skipping the ad and template checks.
     */
    private var mTemplateList: List<String?>?

    init {
        this.mNewsList = mNewsList
        mTemplateList = UrlUtils.getTemplateList()
        mNavPos = navPos
        mSectionPos = secPos
        mFromSearch = fromSearchPage
        mFromNotificationHub = fromNotificationHub
        mContext = context
        this.bIsFromGcm = isFromGcm
        this.isFromDetailFragment = isFromDetailFragment
    }

    fun createFragment(position: Int): Fragment {
        if (mTemplateList != null) {

            // item type 1001 is a swipe native ad slot
            if (mNewsList.get(position).itemType == 1001) {
                return NativeAdFragment.newInstance(
                    AdUtils.getStoriesSwipeAdsUrl(),
                    0, position,
                )
            } else if (mTemplateList!!.contains(mNewsList.get(position).template)) {
                var isPaidArticle = false
                var isSubscribedUser = false

                // An item counts as paid only when its other_settings_node is non-empty and
                // contains "paid-article". The subscription flag is read from preferences only in
                // that case; otherwise both stay false.
                val otherSettingsMap = mNewsList.get(position).other_settings_node
                if (otherSettingsMap != null) {
                    if (!otherSettingsMap.isEmpty()) {
                        isPaidArticle = otherSettingsMap.contains("paid-article")
                        isSubscribedUser =
                            PreferencesManager.getInstance(mContext).getIsSubscribedUser()
                    }
                }

                // The opinion and cheat-sheet checks come before the paid check, so a paid opinion
                // piece still opens OpinionBlogNativeFragment whatever the subscription.
                val isOpinionPage = mNewsList.get(position).template == "opinion"
                if (isOpinionPage) {
                    return OpinionBlogNativeFragment.getInstance(mNewsList[position], mNavPos, mSectionPos)
                } else if (mNewsList.get(position).template == "cheat-sheet") {
                    return CheatSheatNativeFragment.getInstance(mNewsList[position], mNavPos, mSectionPos)
                } else {
                    // Paid and not subscribed gives the web fragment. A paid article for a
                    // subscriber, or any free one, gets the native fragment with the item's ad,
                    // comment and share flags.
                    if (isPaidArticle && isSubscribedUser.not()) {
                        return NewsDetailWebFragment.newInstance(
                            mWidgetTitle, mNewsList.get(position),
                            mNavPos, mSectionPos, mFromSearch,
                            mFromNotificationHub, mNewsList.get(position).applink, bIsFromGcm, isFromDetailFragment
                        )
                    } else {
                        return NewsDetailNativeFragment.getInstance(
                            mWidgetTitle, mNewsList.get(position),
                            mNavPos, mSectionPos,
                            mNewsList.get(position).displayAds,
                            mNewsList.get(position).enableComments,
                            mNewsList.get(position).enableShare,
                            mFromNotificationHub, bIsFromGcm
                        )
                    }
                }
            } else {
                // For templates outside the list, being online or having an empty description
                // gives the web fragment. Only an offline device with a non-empty description gets
                // NewsDetailNativeFragment.
                if (NetworkUtil.isInternetOn(mContext) || TextUtils.isEmpty(
                        mNewsList.get(
                            position
                        ).description
                    )
                ) {
                    return NewsDetailWebFragment.newInstance(
                        mWidgetTitle, mNewsList.get(position),
                        mNavPos, mSectionPos, mFromSearch,
                        mFromNotificationHub, mNewsList.get(position).applink, bIsFromGcm, isFromDetailFragment
                    )
                } else {
                    return NewsDetailNativeFragment.getInstance(
                        mWidgetTitle, mNewsList.get(position),
                        mNavPos, mSectionPos,
                        mNewsList.get(position).displayAds,
                        mNewsList.get(position).enableComments,
                        mNewsList.get(position).enableShare,
                        mFromNotificationHub, bIsFromGcm
                    )
                }
            }
        } else {
            // Same network/description rule as for unlisted templates, applied when no template
            // list was loaded.
            if (NetworkUtil.isInternetOn(mContext) || TextUtils.isEmpty(
                    mNewsList.get(
                        position
                    ).description
                )
            ) {
                return NewsDetailWebFragment.newInstance(
                    mWidgetTitle, mNewsList.get(position),
                    mNavPos, mSectionPos, mFromSearch,
                    mFromNotificationHub, mNewsList.get(position).applink, bIsFromGcm, isFromDetailFragment
                )
            } else {
                return NewsDetailNativeFragment.getInstance(
                    mWidgetTitle, mNewsList.get(position),
                    mNavPos, mSectionPos,
                    mNewsList.get(position).displayAds,
                    mNewsList.get(position).enableComments,
                    mNewsList.get(position).enableShare,
                    mFromNotificationHub, bIsFromGcm
                )
            }
        }
    }

    /**
     * Positions map one-to-one onto mNewsList, so createFragment indexes it directly.
     */
    override fun getCount(): Int {
        return mNewsList.size
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so each
     * call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }
}
