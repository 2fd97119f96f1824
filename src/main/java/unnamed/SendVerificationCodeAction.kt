/*
 * Requests a verification code for a phone number with the stored access token, then posts the
 * reply or the error message to the view model's LiveData.
 */
package unnamed

import android.content.Context
import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.utils.PreferencesManager

class SendVerificationCodeAction(
    private val context: Context,
    private val viewModel: LoginFragmentViewModel,
    private val phoneNumber: String,
    private val verificationType: String
) {

    suspend fun run() {
        // If there are no stored auth details or tokens, the method returns without any request,
        // and nothing is posted.
        val tokenDetails = PreferencesManager.getInstance(context).getUserAuthDetail() ?: return
        val tokens = tokenDetails.tokens ?: return
        val accessToken = "Bearer ${tokens.accessToken}"

        // Any result that is not Success is cast to Error, and its exception message is posted to
        // _showError.
        when (val result = viewModel.newsRepository.sendVerificationCode(accessToken, phoneNumber, verificationType)) {
            is Result.Success -> viewModel._otpSentOnUpdate.postValue(result.data)
            else -> viewModel._showError.postValue((result as Result.Error).exception.message)
        }
    }
}
