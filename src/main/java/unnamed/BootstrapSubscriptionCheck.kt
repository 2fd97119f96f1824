/*
 * Fetches the user's profile with the OTP response's access token and stores whether its
 * subscription end date is still valid. An ApiService from the login Retrofit instance is wrapped
 * in a DataRepository. Errors are ignored, and a response-code result is only logged.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.login.GetUserProfileResponse
import com.velvino.core.login.VerifyOtpResponse
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.isSubscriptionValid
import java.util.Objects

suspend fun bootstrapSubscriptionCheck(
    verify: VerifyOtpResponse,
    context: Context,
) {
    val loginApi =
        RetrofitInstance
            .getLoginRetrofitInstance()
            .create(ApiService::class.java)
    val repository = DataRepository(Objects.requireNonNull(loginApi))
    val result = repository.getUserProfile("Bearer " + verify.tokens?.accessToken)

    when (result) {
        is Result.Error -> Unit
        is Result.ResponseCode -> {
            Log.d("AuthBootstrap", "Unauthorized token; attempting refresh")
        }
        is Result.Success<*> -> {
            (result.data as GetUserProfileResponse).data
                ?.let {
                    PreferencesManager
                        .getInstance(context)
                        .setIsSubscribedUser(isSubscriptionValid(it.subscriptionEndDate))
                }
        }
    }
}
