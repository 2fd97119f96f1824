/*
 * Each function awaits one repository call and branches on whether its Result is Success. Answers
 * are published with postValue, which works from any thread. Calls made for a logged-in user send
 * a bearer header built from the stored access token. Google sign-in and token refresh write the
 * stored login, while account deletion and logout clear it. refreshTokenCoroutine does nothing
 * until a login has been stored.
 */
package unnamed

import android.content.Context
import com.velvino.core.io.Result
import com.velvino.core.login.CreateProfileParameter
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.login.UpdateProfileParameter
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.io.utils.Event
import com.velvino.core.utils.PreferencesManager

/*
 * The login screens' account calls, launched by LoginFragmentViewModel on its scope. Each posts
 * its answer to the view model's live data: a 401 ends the session (unAuthorizeSession), any
 * other failure posts its message to showError.
 */

private fun bearer(context: Context?): String =
    "Bearer " + (PreferencesManager.getInstance(context).userAuthDetail?.tokens?.accessToken ?: "")

/**
 * Only two failure shapes post anything. A ResponseCode other than 401, such as 500, posts
 * nothing, and an Error may post a null message.
 */
private fun LoginFragmentViewModel.postFailure(result: Result<Any>) {
    if (result is Result.ResponseCode && result.code == 401) {
        _unAuthorizeSession.postValue(true)
    } else if (result is Result.Error) {
        _showError.postValue(result.exception.message)
    }
}

suspend fun sendOtpCoroutine(
    signUpType: String,
    viewModel: LoginFragmentViewModel,
    emailOrMobile: String,
    countryCode: String
) {
    // Only the exact value "email" sends the address in the email slot. Any other value, including
    // a typo, sends it as the mobile number with the country code.
    val result = if (signUpType == "email") {
        viewModel.newsRepository.sendOtp(emailOrMobile, "", countryCode)
    } else {
        viewModel.newsRepository.sendOtp("", emailOrMobile, countryCode)
    }
    if (result is Result.Success) viewModel._otpSent.postValue(result.data) else viewModel.postFailure(result)
}

suspend fun resendOtpSuspendLambda(viewModel: LoginFragmentViewModel, preAuthSessionId: String?) {
    // A missing session id is sent as an empty string rather than skipping the call.
    val result = viewModel.newsRepository.resendOtp(preAuthSessionId ?: "")
    if (result is Result.Success) viewModel._otpSent.postValue(result.data) else viewModel.postFailure(result)
}

suspend fun signInWithGoogleCoroutineScope(viewModel: LoginFragmentViewModel, googleIdToken: String, context: Context?) {
    val result = viewModel.newsRepository.signInWithGoogle(googleIdToken)
    if (result is Result.Success) {
        // The login is stored before the post, so observers that read the preferences already see
        // it.
        PreferencesManager.getInstance(context).putUserAuthDetail(result.data)
        viewModel._verifyOtpRes.postValue(result.data)
    } else {
        viewModel.postFailure(result)
    }
}

/** Swaps the stored tokens for the new pair the refresh token buys. */
suspend fun refreshTokenCoroutine(context: Context?, viewModel: LoginFragmentViewModel) {
    val preferences = PreferencesManager.getInstance(context)
    // With no stored login, this returns before any request, and nothing is posted.
    val authDetail = preferences.userAuthDetail ?: return
    val result = viewModel.newsRepository.refreshToken(authDetail.tokens?.refreshToken ?: "")
    if (result is Result.Success) {
        // The token pair is changed in place and then the whole detail is saved back. If tokens is
        // null, the unchanged detail is still saved.
        authDetail.tokens?.accessToken = result.data.accessToken
        authDetail.tokens?.refreshToken = result.data.refreshToken
        preferences.putUserAuthDetail(authDetail)
    } else {
        viewModel.postFailure(result)
    }
}

suspend fun fetchUserProfileCoroutine(context: Context?, viewModel: LoginFragmentViewModel) {
    // On success, the profile is both saved to the preferences and posted to observers.
    val result = viewModel.newsRepository.getUserProfile(bearer(context))
    if (result is Result.Success) {
        PreferencesManager.getInstance(context).putUserProfileDetail(result.data)
        viewModel._userLiveData.postValue(result.data)
    } else {
        viewModel.postFailure(result)
    }
}

@Suppress("FunctionName")
suspend fun CoroutineScopeSaveProfile(
    context: Context?,
    viewModel: LoginFragmentViewModel,
    createProfileParameter: CreateProfileParameter
) {
    // Progress is posted before the request. Then either the success state or the error state
    // follows, and a failure also goes through postFailure.
    viewModel.postProfileState(showProgress = true)
    val result = viewModel.newsRepository.createUserProfile(createProfileParameter, bearer(context))
    if (result is Result.Success) {
        viewModel.postProfileState(showSuccess = Event(result.data))
    } else {
        viewModel.postProfileState(showError = Event(true))
        viewModel.postFailure(result)
    }
}

suspend fun updateUserProfileSuspendLambda(
    context: Context?,
    viewModel: LoginFragmentViewModel,
    updateProfileParameter: UpdateProfileParameter
) {
    val result = viewModel.newsRepository.updateUserProfile(bearer(context), updateProfileParameter)
    if (result is Result.Success) viewModel._onlyMsgResLiveData.postValue(result.data) else viewModel.postFailure(result)
}

suspend fun sendVerificationCodeAction(
    context: Context?,
    viewModel: LoginFragmentViewModel,
    email: String?,
    mobile: String?
) {
    // Null email or mobile values are sent as empty strings.
    val result = viewModel.newsRepository.sendVerificationCode(bearer(context), email ?: "", mobile ?: "")
    if (result is Result.Success) viewModel._otpSentOnUpdate.postValue(result.data) else viewModel.postFailure(result)
}

suspend fun verifyOtpCoroutine2(context: Context?, viewModel: LoginFragmentViewModel, verifyOtpParameter: VerifyOtpParameter) {
    val result = viewModel.newsRepository.verifyVerificationCode(bearer(context), verifyOtpParameter)
    if (result is Result.Success) viewModel._onlyMsgResLiveData.postValue(result.data) else viewModel.postFailure(result)
}

/** Deletes the account; on success the stored login goes. */
suspend fun logoutSuspendLambda(context: Context?, viewModel: LoginFragmentViewModel) {
    val result = viewModel.newsRepository.delete(bearer(context))
    if (result is Result.Success) {
        // Storing null drops the saved login, so later bearer headers carry no token.
        PreferencesManager.getInstance(context).putUserAuthDetail(null)
        viewModel._onlyMsgResLiveData.postValue(result.data)
    } else {
        viewModel.postFailure(result)
    }
}

/** Logs out; on success the stored login goes. */
suspend fun logoutSuspendLambda2(context: Context?, viewModel: LoginFragmentViewModel) {
    // This behaves like the delete call above but hits the logout endpoint, and it also clears the
    // saved login only on success.
    val result = viewModel.newsRepository.logout(bearer(context))
    if (result is Result.Success) {
        PreferencesManager.getInstance(context).putUserAuthDetail(null)
        viewModel._onlyMsgResLiveData.postValue(result.data)
    } else {
        viewModel.postFailure(result)
    }
}
