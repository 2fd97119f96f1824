/*
 * Asks the repository to resend the OTP for the number. Success posts the result data to _otpSent,
 * and any other result is cast to Result.Error and its message is shown.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.login.LoginFragmentViewModel

/**
 * Resend previously requested OTP.
 */
suspend fun resendOtp(viewModel: LoginFragmentViewModel, mobileNumber: String) {
    when (val result = viewModel.newsRepository.resendOtp(mobileNumber)) {
        is Result.Success -> viewModel._otpSent.postValue(result.data)
        else -> viewModel._showError.value = (result as Result.Error).exception.message
    }
}
