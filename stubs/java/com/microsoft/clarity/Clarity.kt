// Stand-in for Microsoft Clarity (com.microsoft.clarity), which Maven Central does not serve.
// Nothing is recorded, so no session starts and the session callback is never called.
package com.microsoft.clarity

import android.content.Context

class ClarityConfig(val projectId: String)

object Clarity {
    private var config: ClarityConfig? = null
    private var sessionStartedCallback: ((String) -> Unit)? = null
    private var screenName: String? = null
    private var customUserId: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setOnSessionStartedCallback(callback: (String) -> Unit): Boolean {
        sessionStartedCallback = callback
        return true
    }

    @JvmStatic
    fun setCurrentScreenName(name: String?): Boolean {
        screenName = name
        return config != null
    }

    @JvmStatic
    fun setCustomUserId(id: String): Boolean {
        customUserId = id
        return config != null
    }
}
