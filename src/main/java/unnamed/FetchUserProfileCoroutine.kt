/*
 * Loads the signed-in user's profile with the stored access token and routes the outcome into the
 * login view model. Success posts the profile, a response-code result starts a token refresh, and
 * anything else shows the error message.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.utils.PreferencesManager

suspend fun fetchUserProfile(activity: FragmentActivity, viewModel: LoginFragmentViewModel) {
    val token = PreferencesManager.getInstance(activity).getUserAuthDetail()
    // Without a stored auth detail or its tokens, no request is made.
    if (token?.tokens == null)
        return
    val accessToken = "Bearer ${token.tokens.accessToken}"
    val userProfileResult = viewModel.newsRepository.getUserProfile(accessToken)

    when (userProfileResult) {
        is Result.Success -> {
            // postValue lets the update be made from a background coroutine.
            viewModel._userLiveData.postValue(userProfileResult.data)

        }

        is Result.ResponseCode -> {
            Log.d("TAG", "unauthorize token")
            viewModel.callRefreshTokenApi(activity)
        }

        else -> {
            viewModel.showError.value = (userProfileResult as Result.Error).exception.message
        }
    }
}
