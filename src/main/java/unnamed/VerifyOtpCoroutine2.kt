/*
 * Verifies an OTP for LoginFragmentViewModel. It reads the saved auth details, builds a Bearer
 * header from the access token, and calls verifyVerificationCode. The result is posted as data to
 * _onlyMsgResLiveData or as an error message to _showError. Using postValue lets this run off the
 * main thread.
 */
package unnamed

import android.content.Context

import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.utils.PreferencesManager

suspend fun LoginFragmentViewModel.verifyOtp(context: Context, verifyOtpParameter: VerifyOtpParameter) {
    val preferencesManager = PreferencesManager.getInstance(context)
    val userAuthDetail = preferencesManager.userAuthDetail
    // Without stored tokens there is nothing to verify against
    if (userAuthDetail == null || userAuthDetail.tokens == null) {
        // Returns quietly, so neither LiveData receives anything.
        return
    }
    // For an access token abc, the header becomes "Bearer abc".
    val sb = StringBuilder()
    sb.append("Bearer ")
    val tokens = userAuthDetail.tokens
    sb.append(tokens.accessToken)
    val accessToken = sb.toString()
    val repository = this.newsRepository

    val result = repository.verifyVerificationCode(accessToken, verifyOtpParameter)

    if (result is Result.Success) {
        this._onlyMsgResLiveData.postValue(result.data)
    } else {
        // The posted message may be null if the exception has none.
        this._showError.postValue((result as Result.Error).exception.message)
    }
}
