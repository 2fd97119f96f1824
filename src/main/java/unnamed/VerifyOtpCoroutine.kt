/*
 * Verifies an OTP through the view model's repository and reports the outcome by posting values.
 * On success it stores the auth details, syncs the analytics journey and posts the response. Any
 * other result logs a failed login event and posts the wrong-OTP signal. The verifying flag is
 * cleared on every path, including exceptions and cancellation.
 */
package unnamed

import android.content.Context

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.login.VerifyOtpResponse
import com.velvino.core.utils.PreferencesManager

suspend fun verifyOtpCoroutine(
    viewModel: LoginFragmentViewModel,
    parameter: VerifyOtpParameter,
    context: Context?,
    loginType: String,
    regwallTap: String
) {
    try {
        when (val result = viewModel.newsRepository.verifyOtp(parameter)) {
            is Result.Success -> {
                // The auth details are stored before the response is posted, so they are already
                // saved when the response value is posted.
                PreferencesManager.getInstance(context).putUserAuthDetail(result.data as VerifyOtpResponse)
                MarfeelAnalyticsHandler.syncUserJourney(context)
                viewModel._verifyOtpRes.postValue(result.data)
            }
            else -> {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "login_status",
                    "login_type",
                    loginType,
                    "status",
                    "fail",
                    "regwall_tap",
                    regwallTap,
                    "",
                    ""
                )
                viewModel.triggerEventToView.postValue(viewModel.WRONG_OTP)
            }
        }
    } finally {
        viewModel._isVerifyingOtp.postValue(false)
    }
}
