/*
 * Sends an OTP through the view model's repository and publishes the outcome.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import kotlinx.coroutines.CoroutineScope

class SendOtpCoroutine(
    private val type: String?,
    private val viewModel: LoginFragmentViewModel,
    private val contact: String,
    private val countryCode: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only the exact type "email" sends the contact first; otherwise it goes second, with the
        // country code or "" when that is null.
        val result = if (type == "email")
            viewModel.newsRepository.sendOtp(contact, "", "")
        else
            viewModel.newsRepository.sendOtp("", contact, countryCode ?: "")

        // Any non-Success result is cast to Error, whose message may be null.
        if (result is Result.Success) viewModel._otpSent.value = result.data
        else viewModel._showError.value = (result as Result.Error).exception.message
    }
}
