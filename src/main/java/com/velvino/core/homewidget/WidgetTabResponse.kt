/*
 * Gson-mapped wrapper for the list read from the "newslist" key.
 */
package com.velvino.core.homewidget

import com.google.gson.annotations.SerializedName

data class WidgetTabResponse (

    @SerializedName("newslist") val newsList : ArrayList<HomeWidgetNewsList>

)
