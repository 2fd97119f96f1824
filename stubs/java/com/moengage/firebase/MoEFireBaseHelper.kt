// Stand-in for the MoEngage SDK's Firebase bridge (com.moengage.firebase), not served on Maven Central.
// No push token is registered with MoEngage here, so the token listeners are kept but never called.
package com.moengage.firebase

import android.content.Context
import com.moengage.pushbase.listener.TokenAvailableListener

class MoEFireBaseHelper private constructor() {
    private val tokenListeners = LinkedHashSet<TokenAvailableListener>()

    fun addTokenListener(listener: TokenAvailableListener) {
        tokenListeners.add(listener)
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {}

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
