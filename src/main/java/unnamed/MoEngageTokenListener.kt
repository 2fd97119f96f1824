package unnamed

import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.Token
import com.velvino.core.utils.LogUtils

/**
 * MoEngageHelper's push-token listener: MoEngage keeps the token itself; the app only notes it.
 */
class MoEngageTokenListener : TokenAvailableListener {
    override fun onTokenAvailable(token: Token) {
        LogUtils.LOGD("MoEngageHelper", "push token available from " + token.service)
    }
}
