/*
 * Binds a slider holder. When the item has a more-link but no sublist, it first fetches the items
 * from that link; otherwise it binds at once.
 */
package com.velvino.core.ui

import android.text.TextUtils

import com.crashlytics.android.Crashlytics
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.ExternalNews

fun SliderHolder.setData(
    newsData: NewsItems,
    onClickListener: BaseFragment.OnClickOfNewsWidget

) {

    if (!TextUtils.isEmpty(newsData.morelink) && (newsData.sublist == null || newsData.sublist!!.size == 0)) {
        val extenalNewsCommands = ExternalNews()
        val nItem = newsData.morelink
        extenalNewsCommands.getExternalNews(
            nItem,
            1,
            10,
            object : ExternalNews.ExternalNewsCallbacks {
                // Replaces any existing sublist content, then binds only if the fetch returned
                // items. An empty or null result leaves the sublist cleared and the holder
                // unbound.
                override fun onSuccess(externalNewsList: MutableList<NewsItems>?) {
                    if (newsData?.sublist != null && newsData?.sublist!!.size > 0) {
                        newsData.sublist!!.clear()
                    }

                    if (externalNewsList != null && externalNewsList.size > 0) {
                        if (newsData.sublist == null) newsData.sublist = ArrayList()
                        newsData?.sublist!!.addAll(externalNewsList)
                        this@setData.bind(newsData, onClickListener)
                    }
                }

                // On failure the error is logged and the holder is not bound.
                override fun onError(e: Exception) {
                    Crashlytics.logException(e)
                    Crashlytics.log( "Slider Widget on error external news link")
                }
            })
    } else {
        this@setData.bind(newsData, onClickListener)
    }

}
