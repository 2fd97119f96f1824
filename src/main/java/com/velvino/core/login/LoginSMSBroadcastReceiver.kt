/*
 * Receives SMS Retriever broadcasts and extracts a six-digit one-time code from the message text,
 * passing it to a single registered listener. onReceive ignores other actions, reads the Status
 * from the extras, and on SUCCESS takes the first standalone six-digit number in the message; on
 * TIMEOUT it only logs. The listener must be set through setOTPListener before the code arrives,
 * otherwise a found code is dropped.
 */
package com.velvino.core.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.velvino.core.utils.LogUtils

class LoginSMSBroadcastReceiver : BroadcastReceiver() {
    private var otpListener: OTPReceiveListener? = null
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle? = intent.extras
            // A missing extras bundle or status leaves status null, and the broadcast is ignored.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            if (status != null) {
                // Status codes other than SUCCESS and TIMEOUT are not handled and do nothing.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                        if (!message.isNullOrEmpty()) {
                            // The word boundaries require exactly six digits with no adjacent
                            // letters or digits. "code 482913." yields "482913", while a run of
                            // seven digits does not match.
                            val otpRegex = "\\b\\d{6}\\b".toRegex()
                            val otp = otpRegex.find(message)?.value

                            if (!otp.isNullOrEmpty()) {
                                LogUtils.LOGI(TAG, "$TAG - SUCCESS")

                                otpListener?.onOTPReceived(otp)
                            }
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        // Handle the scenario where the API couldn't detect the broadcasted SMS
                        LogUtils.LOGD(TAG, "$TAG -TIMEOUT")
                    }
                }
            }
        }
    }

    /**
     * Passing null removes the listener, so later codes are found but not delivered.
     */
    fun setOTPListener(otpListener: OTPReceiveListener?) {
        this.otpListener = otpListener
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)
    }

    companion object {
        const val TAG = "LoginSMSBroadcastReceiver"
    }
}
