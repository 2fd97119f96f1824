/*
 * Feeds LoginSMSBroadcastReceiver two successful SmsRetriever intents built by smsIntent and
 * records what reaches its OTPReceiveListener. The listener must see exactly one code: the six
 * digits standing alone in the first message. The seven-digit run in the second message must not
 * be taken as a code.
 */
package com.velvino.core.login

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login's SMS auto-read: the code in a retrieved SMS reaches the login screen's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LoginSMSBroadcastReceiverTest {

    /**
     * Each intent carries a SUCCESS status, so the message text alone decides whether a code is
     * passed on.
     */
    private fun smsIntent(message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun sixDigitCodeReachesListenerOnlyWhenStandalone() {
        val received = mutableListOf<String?>()
        val receiver = LoginSMSBroadcastReceiver()
        receiver.setOTPListener(object : LoginSMSBroadcastReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                received.add(otp)
            }
        })
        val context = ApplicationProvider.getApplicationContext<Application>()
        receiver.onReceive(context, smsIntent("Your login code is 482913. Do not share it."))
        receiver.onReceive(context, smsIntent("Ref 1234567 is not a code"))
        assertEquals(listOf("482913"), received)
    }
}
