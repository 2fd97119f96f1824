// Stand-in for the MoEngage SDK's TokenAvailableListener (com.moengage.pushbase.listener), not served on Maven Central.
package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
