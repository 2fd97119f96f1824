/*
 * Logs the stored user out on the server and, on success, clears local session data. Outcomes go
 * to the view model's live data. A saved auth detail with tokens is required; without either it
 * returns at once and makes no call.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope

class LogoutSuspendLambda(
    private val activity: FragmentActivity?,
    private val viewModel: LoginFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val verifyOtpResponse =
            PreferencesManager.getInstance(activity).userAuthDetail ?: return
        if (verifyOtpResponse.tokens == null) {
            return
        }

        // The access token is sent as a bearer authorization header on the delete call.
        val authorization = "Bearer ${verifyOtpResponse.tokens!!.accessToken}"
        val result = viewModel.newsRepository.delete(authorization)

        if (result is Result.Success) {
            // Analytics logout and attribute updates run only with a non-null activity;
            // preferences are cleared either way.
            if (activity != null) {
                MoECoreHelper.logoutUser(activity)
                SingularEventHandler.unsetSingularUserId()
                MoEAnalyticsHelper.setUserAttribute(activity, "logged_in", false)
            }
            PreferencesManager.getInstance(activity).putUserAuthDetail(null)
            MarfeelAnalyticsHandler.syncUserJourney(activity)
            PreferencesManager.getInstance(activity).putUserProfileDetail(null)
            viewModel._onlyMsgResLiveData.postValue(result.data)
            return
        }

        if (result is Result.ResponseCode) {
            // Posts true only for code 401; any other code posts false.
            viewModel._unAuthorizeSession.postValue(result.code == 401)
            return
        }

        // Any result that is neither success nor response code is handled as an error, and its
        // message is shown.
        viewModel.showError.value =
            (result as Result.Error).exception.message
    }
}
