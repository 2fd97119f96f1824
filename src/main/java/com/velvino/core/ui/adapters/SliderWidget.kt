/*
 * Binds a slider holder, fetching its slides first when needed. An item that has a morelink but no
 * sublist asks ExternalNews for that link's items, stores them in the item's sublist and then
 * binds. Any other item is bound at once.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.ExternalNews
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.CrashlyticsHandler

private fun setPhotoIcon(view: ImageView, resId: Int) {
    view.setImageResource(resId)
    view.visibility = View.VISIBLE
    view.setPadding(10, 10, 10, 10)
}

private fun setWidgetIcon(view: ImageView, resId: Int) {
    try {
        view.setImageResource(resId)
        view.visibility = View.VISIBLE
        view.setPadding(0, 0, 0, 0)
    } catch (e: Exception) {
        view.setImageResource(resId)
    }
}

fun bind(
    mContext: Context?,
    holder: SliderHolder,
    items: NewsItems,
    callback: BaseFragment.OnClickOfNewsWidget,
    mNavTitle: String?,
    mSecTitle: String?,
    mNavigationPos: Int,
    mSecPos: Int
) {
    if (!TextUtils.isEmpty(items.morelink) && (items.sublist == null || items.sublist.size == 0)) {
        ExternalNews().getExternalNews(items.morelink, 1, 10,

            object : ExternalNews.ExternalNewsCallbacks
            {
                override fun onSuccess(sublist: List<NewsItems?>?)
                {
                    // Clears earlier items before adding new ones, so repeated fetches do not
                    // duplicate slides.
                    if (items.sublist != null && items.sublist.size > 0)
                        items.sublist.clear()

                    // A null or empty result leaves the holder unbound, because binding happens
                    // only after items are added.
                    if (sublist != null && sublist.size > 0) {
                        if (items.sublist == null) items.sublist = ArrayList()
                        items.sublist.addAll(sublist)
                        holder.bind(mContext, items, callback, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
                    }
                }

                // On error the failure is only logged through CrashlyticsHandler, and the holder
                // stays unbound.
                override fun onError(ee: Exception) {
                    CrashlyticsHandler.getInstance().logException(ee)
                    CrashlyticsHandler.getInstance().logCrash("Slider Widget on error external news link")
                }
            }
        )
    }
    else
    {
        holder.bind(mContext,items,callback,mNavTitle,mSecTitle,mNavigationPos,mSecPos)
    }
}
