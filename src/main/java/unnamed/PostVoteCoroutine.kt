/*
 * Two helpers that take untyped arguments and cast them. One enqueues a vote post through the API
 * service with a result callback. The other clears six OTP input fields, focuses the first,
 * restarts the OTP timer and resends the OTP when a pre-auth session exists.
 */
package unnamed

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.io.response.PostDataCallback
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.profile.UserProfileFragment

fun postVote(
    target: Any,
    firstArg: Any,
    secondArg: Any,
    thirdArg: Any,
    fourthArg: Any,
    fifthArg: Any,
    sixthArg: Any
) {
    // Each argument must already hold its cast type; a mismatch throws ClassCastException before
    // any request is made.
    val call = (target as ApiService).postVoteDate(firstArg as String, secondArg as String, thirdArg as String)
    if (call == null) {
        return
    }
    call.enqueue(PostDataCallback(fourthArg as ElectionApiCall, fifthArg as (Any?) -> Unit, sixthArg as Class<Any>))
}

fun resetOtpFields(
    fragment: Any,
    firstField: Any,
    secondField: Any,
    thirdField: Any,
    fourthField: Any,
    fifthField: Any,
    sixthField: Any
) {
    val fragment = fragment as UserProfileFragment
    val firstField = firstField as AppCompatEditText
    val secondField = secondField as AppCompatEditText
    val thirdField = thirdField as AppCompatEditText
    val fourthField = fourthField as AppCompatEditText
    val fifthField = fifthField as AppCompatEditText
    val sixthField = sixthField as AppCompatEditText
    fragment.otpLength = 0
    firstField.setText("")
    secondField.setText("")
    thirdField.setText("")
    fourthField.setText("")
    fifthField.setText("")
    sixthField.setText("")
    firstField.requestFocus()
    // Cancelling first stops any running countdown before the same timer is started again.
    val timer = fragment.otpTimer
    if (timer != null) {
        timer.cancel()
    }
    val timerAfterCancel = fragment.otpTimer
    if (timerAfterCancel != null) {
        timerAfterCancel.start()
    }
    // The OTP is resent only when the pre-auth session id is neither null nor empty.
    if (!TextUtils.isEmpty(fragment.preAuthSessionId)) {
        fragment.loginViewModel.resendOtp(fragment.preAuthSessionId, fragment.getContext())
    }
}
