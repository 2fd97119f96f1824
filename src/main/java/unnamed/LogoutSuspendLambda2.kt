/*
 * Logs the user out on the server with the stored access token, then resets local session state
 * according to the result. On success it logs the user out of MoEngage, unsets the Singular user
 * id, clears the stored auth and profile details, syncs the Marfeel user journey and posts the
 * server message. A response code posts whether the session is unauthorized; any other result is
 * treated as an error and its message is shown.
 */
package unnamed

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

import kotlinx.coroutines.CoroutineScope

class LogoutSuspendLambda2(
    private val activity: FragmentActivity,
    private val viewModel: LoginFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userAuthDetail = PreferencesManager.getInstance(activity).userAuthDetail

        // Without stored auth details or tokens, nothing is sent and no LiveData is updated.
        if (userAuthDetail != null && userAuthDetail.tokens != null) {
            val accessToken = userAuthDetail.tokens.accessToken
            val bearerToken = "Bearer $accessToken"

            // Logs a fixed placeholder, never the token value.
            Log.d("Logout", "Logout Bearer Token  [redacted]")

            val result = viewModel.newsRepository.logout(bearerToken)

            if (result is Result.Success) {
                if (activity != null) {
                    MoECoreHelper.logoutUser(activity)
                    SingularEventHandler.unsetSingularUserId()
                    MoEAnalyticsHelper.setUserAttribute(activity, "logged_in", false)
                }

                // Auth details are cleared before syncUserJourney runs, while profile details are
                // cleared only after it.
                PreferencesManager.getInstance(activity)
                    .putUserAuthDetail(null)

                MarfeelAnalyticsHandler.syncUserJourney(activity)

                PreferencesManager.getInstance(
                    activity,
                ).putUserProfileDetail(null)

                viewModel._onlyMsgResLiveData.postValue(result.data)

                Log.d("Logout", "Logout result $result")

                if ("ndtv".equals("profit", ignoreCase = true)) {
                    PreferencesManager
                        .getInstance(activity)
                        .setIsSubscribedUser(false)
                    UiUtil.triggerRestartApp(activity, "")
                }
            } else if (result is Result.ResponseCode) {
                // Posts true only for HTTP 401; every other code posts false.
                viewModel._unAuthorizeSession.postValue(result.code == 401)
            } else {
                // Any result that is neither Success nor ResponseCode is cast to Error, and a
                // different type throws a ClassCastException here.
                viewModel.showError.value = (result as Result.Error).exception.message
            }
        }
    }
}
