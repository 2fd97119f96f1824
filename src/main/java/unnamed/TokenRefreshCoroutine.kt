/*
 * Refreshes the stored user's tokens through the view model's repository and routes the outcome.
 * On success it saves the tokens, syncs analytics and loads the profile. On failure it updates
 * view model state. If there is no stored auth detail or token set, it returns without any network
 * call.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.login.RefreshTokenResponse
import com.velvino.core.utils.PreferencesManager

 internal suspend fun refreshUserToken(activity: FragmentActivity, loginFragmentViewModel: LoginFragmentViewModel) {

        val instance: PreferencesManager = PreferencesManager.getInstance(activity)
        val verifyOtpResponse = instance.userAuthDetail
        val authDetail = verifyOtpResponse ?: return
        val tokens = authDetail.tokens ?: return
        val refreshToken = tokens.refreshToken.toString()
        val result = loginFragmentViewModel.newsRepository.refreshToken(refreshToken)
        if (result is Result.Success && result.data != null) {
            // Both new tokens are written into the same auth detail object that is saved next, so
            // the stored copy holds the new pair.
            tokens.accessToken = (result.data as RefreshTokenResponse).accessToken
            tokens.refreshToken = (result.data as RefreshTokenResponse).refreshToken
            PreferencesManager.getInstance(activity).putUserAuthDetail(authDetail)
            // The analytics sync and the profile fetch run only after the refreshed tokens have
            // been saved.
            MarfeelAnalyticsHandler.syncUserJourney(activity)
            loginFragmentViewModel.getUserProfile(activity)
        } else if (result is Result.ResponseCode) {
            // Only a 401 code posts true; any other code posts false.
            loginFragmentViewModel._unAuthorizeSession.postValue(
                result.code == 401
            )
        } else {
            // Any other result is treated as an error, and its exception message is shown.
            loginFragmentViewModel.showError.value = (result as Result.Error).exception.message
        }
    }
