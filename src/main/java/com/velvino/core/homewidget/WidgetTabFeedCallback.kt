/*
 * Receives the raw string response of the widget feed request and routes it to a
 * WidgetDownloadListener. The body is parsed as a JSON object, and the first matching top-level
 * key, checked in the order "notification", "newslist", "image_file_name", decides which model
 * Gson builds and which listener method is called. Network failures, null bodies and parse
 * exceptions go to onWidgetDownloadFailed. The Firebase trace passed in is stopped once the call
 * completes, on either path.
 */
package com.velvino.core.homewidget

import android.text.TextUtils
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.utils.LogUtils
import java.util.Objects
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type, title and appLink are the values from the saved widget setting; they are passed back
 * unchanged to the listener alongside the parsed feed.
 */
class WidgetTabFeedCallback(
    val type: String?,
    val widget: MediumHomeWidgetManager.WidgetDownloadListener,
    val title: String?,
    val appLink: String?,
    private val trace: Trace
) : Callback<String> {

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.LOGE(TAG, "WidgetTab Feed : failed " + t.message)
        trace.stop()
        val message = t.localizedMessage
        widget.onWidgetDownloadFailed(message)
    }

    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        LogUtils.LOGD(TAG, " Tab Feed Response : " + response.body())
        handleResponse(response)
        // The trace is stopped only after handleResponse returns, so the measured time includes
        // parsing and the listener's saving and broadcasting.
        trace.stop()
    }

    /**
     * Handle response data from server
     */
    private fun handleResponse(response: Response<String>) {
        // A successful call with a body is parsed. A call with no body at all is reported to the
        // listener as a failure.
        val isResponseSuccessful = response.isSuccessful
        if (isResponseSuccessful && response.body() != null) {
            parseBody(response.body()!!)
        } else if (response.body() != null) {
            val body = response.raw().body
            Objects.requireNonNull(
                body
            )
            LogUtils.LOGE(TAG, "Widget Response error $body")
        } else {
            widget.onWidgetDownloadFailed("No Response from Widget Tab API")
        }
    }

    /**
     * Parses the JSON once, up front, to check which keys exist, then lets Gson map the same
     * string onto the matching model type.
     */
    private fun parseBody(responseBody: String) {
        var jsonObject: JSONObject
        var tabResponse: WidgetTabResponse?
        val gson: Gson
        val defaultTitle = type
        val widgetHeadingTitle = title
        var breakingWidgetResponse: BreakingWidgetResponse?
        var screenShotResponse: ScreenShotResponse?

        try {
            // A body that is not a JSON object, an array for example, throws here and is reported
            // as a parse failure.
            jsonObject = JSONObject(responseBody)
            gson = Gson()
        } catch (e: Exception) {
            onParseFailure(e)
            return
        }

        if (!TextUtils.isEmpty(responseBody)) {
            try {
                // Breaking news takes priority: a body holding both "notification" and "newslist"
                // is handled only as breaking news.
                if (jsonObject.has("notification")) {
                    breakingWidgetResponse = gson.fromJson(
                        responseBody,
                        object : TypeToken<BreakingWidgetResponse>() {}.type
                    )
                    if (breakingWidgetResponse != null && breakingWidgetResponse.notification != null && breakingWidgetResponse.notification.items != null) {
                        LogUtils.LOGD(
                            TAG,
                            "Default Title_Type $defaultTitle  ${breakingWidgetResponse.notification.items.title}"
                        )
                        widget.onBreakingWidgetDownloaded(breakingWidgetResponse)
                    }
                    // It returns even when the items are missing, so a "notification" body without
                    // items reaches no listener method at all.
                    return
                }
            } catch (e: Exception) {
                onParseFailure(e)
                return
            }
        }

        try {
            if (!TextUtils.isEmpty(responseBody)) {
                if (jsonObject.has("newslist")) {
                    tabResponse = gson.fromJson(responseBody, object : TypeToken<WidgetTabResponse>() {}.type)
                    LogUtils.LOGD(TAG, "Default Title_Type $defaultTitle  $widgetHeadingTitle")
                    // If Gson yields null, the !! throws and the catch below reports a parse
                    // failure.
                    widget.onSelectedWidgetDownloaded(tabResponse!!, defaultTitle, widgetHeadingTitle)
                    return
                }
            }
        } catch (e: Exception) {
            onParseFailure(e)
            return
        }

        try {
            if (!TextUtils.isEmpty(responseBody) && jsonObject.has("image_file_name")) {
                screenShotResponse =
                    gson.fromJson(responseBody, object : TypeToken<ScreenShotResponse>() {}.type)
                LogUtils.LOGD(
                    TAG,
                    "Default Infographics Title_Type $defaultTitle $widgetHeadingTitle"
                )
                // The widgetId argument is always the constant "0"; the listener uses it only in
                // its log line.
                widget.onInfoGraphicsWidgetDownloaded(
                    screenShotResponse!!,
                    type,
                    "0",
                    title, appLink
                )
                return
            }
            // A body with none of the three keys is only logged; the listener is not told, so the
            // widget keeps its stored data.
            LogUtils.LOGE(TAG, "BLUNDER No Condition Met")
        } catch (e: Exception) {
            onParseFailure(e)
            return
        }
    }

    /**
     * Every parse error reaches the listener with the same fixed message; the exception detail
     * goes only to the stack trace.
     */
    private fun onParseFailure(e: Exception) {
        e.printStackTrace()
        widget.onWidgetDownloadFailed("Widget Tab Response Parsing Exception")
    }


    companion object {
        /**
         * The worker's tag is reused, so log lines from both classes can be filtered together.
         */
        val TAG = MediumHomeWidgetApi.TAG
    }
}
