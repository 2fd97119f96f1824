/*
 * Refreshes a signed-in user's subscription state in the background. fetchProfileDetails reads the
 * stored auth detail and calls bootstrapSubscriptionCheck with its tokens. On status 1, it asks
 * RakutenUtils whether the returned expiration has passed. It then either renews the access token
 * before constructing BootstrapSubscriptionCheck, or constructs it directly. The work runs in
 * coroutines on the shared IO scope.
 */
package com.velvino.core.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BootstrapSubscriptionCheck

object ProfitSubscriptionHelper {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun fetchProfileDetails(mContext: Context?) {
        val userDetailResponse =
            mContext?.let { PreferencesManager.getInstance(it).userAuthDetail }
        // Nothing runs without a context and stored tokens.
        if (mContext == null || userDetailResponse == null || userDetailResponse.tokens == null)
            return

        scope.launch {
            val response =
                RetrofitClient.instance.bootstrapSubscriptionCheck(userDetailResponse.tokens!!)
            // Any other status ends the chain with no further calls.
            if (response.status == 1) {
                val disposableResult = response.data?.disposableResult
                RakutenUtils.checkTokenExpired(
                    tokenExpirationTimeStamp = disposableResult?.tokenExpiration,
                    listener = object : RakutenUtils.OnTokenExpiredCallback {
                        override fun onTokenExpired(isTokenExpired: Boolean) {
                            scope.launch {
                                // A first subscription also forces renewal, even if the token has
                                // not expired. BootstrapSubscriptionCheck is built only after a
                                // successful renewal; a failed one ends the chain.
                                if (isTokenExpired || disposableResult?.firstSubscribed == true) {
                                    RakutenUtils.getRenewedAccessToken(mContext,
                                        object : RakutenUtils.OnAuthCompleteCallback {
                                            override fun onAuthComplete(
                                                success: Boolean,
                                                message: String?,
                                                token: String?
                                            ) {
                                                if (success)
                                                    BootstrapSubscriptionCheck(
                                                        userDetailResponse,
                                                        mContext
                                                    )
                                            }
                                        })
                                } else
                                    BootstrapSubscriptionCheck(userDetailResponse, mContext)
                            }
                        }
                    })
            }
        }
    }
}
