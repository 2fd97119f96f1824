/*
 * Holds the trending widget's config entry and turns it into a load URL, a height and a placement,
 * with Firebase Remote Config able to override the placement. The Api object is read from
 * ConfigManager when the object is first used and is refreshed only through
 * reInitializeTrendingWidget. Every getter therefore reflects the last read.
 */
package com.velvino.core.nativedetail.ui

import android.text.TextUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager
import com.velvino.core.utils.replaceParamValue

object TrendingDetailWidgetHelper {
     const val TRENDING_WIDGET = "trending-widget"
    var trendingDetailWidgetAPI: Api? =
        ConfigManager.getInstance().getCustomApiObj(TRENDING_WIDGET)
    const val TAG = "trending-widget"
    private const val EXCLUDEID_PARAM = "@storyid"
    private const val EXCLUDEID_PARAM_SUB_CAT = "@subcat"
    private const val CATEGORY_PARAM = "@category"
    const val VIEW_PARAM = "view"

    fun getUrl(section: String, storyId: String):String{
        // Fills @category with section first, then @storyid with storyId. The base is the
        // configured URL, or "" when no API is set.
        return getUrl(section).replaceParamValue(EXCLUDEID_PARAM,storyId)
    }

    fun getUrlWithSubCatReplace(url: String, subCategory: String): String {

        // A plain text replace, so every @subcat in url becomes subCategory.
        return url.replace(EXCLUDEID_PARAM_SUB_CAT, subCategory)

    }

    fun getUrl(section: String):String{
        return getUrl().replaceParamValue(CATEGORY_PARAM,section)
    }

    fun getUrl():String{
        return trendingDetailWidgetAPI?.let {
            it.url
        }?:""
    }

    fun getHeight():Int{
        return trendingDetailWidgetAPI?.let {
            it.height?.toInt()?:0
        }?:0
    }

    /**
     * A non-empty remote config value decides alone, and the Api position is used only when that
     * value is empty. top, mid and bottom map to 1, 2 and 3, and anything else maps to 0. For
     * example, a remote value of "left" gives 0 even when the Api says top.
     */
    fun getPositionCode(): Int {
        if (!TextUtils.isEmpty(FirebaseRemoteConfigManager.TRENDING_WIDGET_REMOTE_CONFIG_POS)) {
            when (FirebaseRemoteConfigManager.TRENDING_WIDGET_REMOTE_CONFIG_POS) {
                "top" -> {
                    return 1
                }
                "mid" -> {
                    return 2
                }
                "bottom" -> {
                    return 3
                }
                else -> {
                    return 0
                }
            }
        } else {
            return trendingDetailWidgetAPI?.let {
                when (it.position) {
                    "top" -> {
                        return 1
                    }
                    "mid" -> {
                        return 2
                    }
                    "bottom" -> {
                        return 3
                    }
                    else -> {
                        return 0
                    }
                }
            } ?: 0
        }

    }

    fun reInitializeTrendingWidget(){
        trendingDetailWidgetAPI = ConfigManager.getInstance().getCustomApiObj(TRENDING_WIDGET)
    }

    fun isEnabled():Boolean{
        // True only for status "1". A missing API makes the left side null, and null.equals("1")
        // is false.
        return trendingDetailWidgetAPI?.status.equals("1")
    }

    fun isTop():Boolean{
        return isEnabled() && getPositionCode() == 1
    }

    fun isMiddle():Boolean{
        return isEnabled() && getPositionCode() == 2
    }

    fun isBottom():Boolean{
        return isEnabled() && getPositionCode() == 3
    }
}
