/*
 * Holds the login, OTP and profile state for the login screens and exposes it as LiveData. Most
 * public actions first check connectivity, showing a toast and returning early when offline, then
 * launch a coroutine in viewModelScope that hands this view model to a helper function. The
 * backing fields are internal, so module code, including those helpers, can set them, while views
 * observe the public getters. verifyOtp also drops overlapping requests through verifyOtpJob and
 * reports progress through isVerifyingOtp. The repository is built once in init from the login
 * Retrofit instance.
 */
package com.velvino.core.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.R
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.base.SafeMutableLiveData
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.UiUtil
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeSaveProfile
import unnamed.fetchUserProfileCoroutine
import unnamed.logoutSuspendLambda
import unnamed.logoutSuspendLambda2
import unnamed.refreshTokenCoroutine
import unnamed.resendOtpSuspendLambda
import unnamed.sendOtpCoroutine
import unnamed.sendVerificationCodeAction
import unnamed.signInWithGoogleCoroutineScope
import unnamed.updateUserProfileSuspendLambda
import unnamed.verifyOtpCoroutine
import unnamed.verifyOtpCoroutine2

class LoginFragmentViewModel : ViewModel() {
    /**
     * Event code posted to triggerEventToView by onSkipClicked; WRONG_OTP is a second code with a
     * different value, so observers can tell the two apart.
     */
    val SKIP_COMPLETE_PROFILE: Int = 1
    val WRONG_OTP = 2
    internal val _otpSent = MutableLiveData<SendAndResendOtpResponse>()
    /**
     * The getter returns the same MutableLiveData instance, so observers see every value the
     * backing field receives.
     */
    val otpSent: MutableLiveData<SendAndResendOtpResponse> get() = _otpSent
    internal val _otpSentOnUpdate = MutableLiveData<SendAndResendOtpResponse>()
    val otpSentOnUpdate: MutableLiveData<SendAndResendOtpResponse> get() = _otpSentOnUpdate
    internal val _verifyOtpRes = MutableLiveData<VerifyOtpResponse>()
    val verifyOtpRes: MutableLiveData<VerifyOtpResponse> get() = _verifyOtpRes
    internal val _unAuthorizeSession = MutableLiveData<Boolean>()
    val unAuthorizeSession: MutableLiveData<Boolean> get() = _unAuthorizeSession
    /**
     * Set from the latest sendOtp call, before its connectivity check, so it changes even when the
     * request is not sent.
     */
    private var signUpType: String? = null
    private val _uiStateProfile = MutableLiveData<UIModelProfile>()
    val uiStateProfile: MutableLiveData<UIModelProfile> get() = _uiStateProfile
    /**
     * Each post replaces the whole state, so any field not passed goes back to its default.
     */
    data class UIModelProfile(val showProgress: Boolean = false, val showError: Event<Boolean>? = null, val showSuccess: Event<OnlyMessageResponse>? = null,)

    internal fun postProfileState(
        showProgress: Boolean = false, showError: Event<Boolean>? = null, showSuccess: Event<OnlyMessageResponse>? = null
    ) {
        val model = UIModelProfile(showProgress, showError, showSuccess)
        /**
         * postValue works from any thread, but several posts made before the main thread runs
         * deliver only the last one. For example, postProfileState(true) followed by
         * postProfileState(showError = e) can reach observers only as UIModelProfile(false, e,
         * null).
         */
        _uiStateProfile.postValue(model)
    }




    internal val _onlyMsgResLiveData = MutableLiveData<OnlyMessageResponse>()
    val onlyMsgResLiveData: MutableLiveData<OnlyMessageResponse> get() = _onlyMsgResLiveData
    internal val _userLiveData = MutableLiveData<GetUserProfileResponse>()
    val userLiveData: MutableLiveData<GetUserProfileResponse> get() = _userLiveData
    internal val _showError = MutableLiveData<String>()
    val showError: MutableLiveData<String> get() = _showError
    /**
     * Carries int event codes such as SKIP_COMPLETE_PROFILE to the view.
     */
    val triggerEventToView = SafeMutableLiveData<Int>()

    /**
     * Starts as false so observers get a definite value before any verification begins.
     */
    internal val _isVerifyingOtp = MutableLiveData(false)
    val isVerifyingOtp: LiveData<Boolean> get() = _isVerifyingOtp

    /**
     * Handle to the coroutine started by the latest verifyOtp, kept so repeated calls can be
     * ignored while it runs.
     */
    private var verifyOtpJob: Job? = null


    /**
     * Declared lateinit but assigned in init, so it is set before any method can be called.
     */
    lateinit var newsRepository: DataRepository

    init {
        val retrofitLoginInstance: ApiService =
            RetrofitInstance.getLoginRetrofitInstance().create(ApiService::class.java)
        // requireNonNull throws NullPointerException if create returned null, which fails
        // construction of the view model.
        newsRepository =
            DataRepository(Objects.requireNonNull(retrofitLoginInstance))
    }


    fun callRefreshTokenApi(mContext: FragmentActivity?) {
        // Offline: shows the no-network toast and returns without launching anything.
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        // viewModelScope cancels the coroutine when the view model is cleared.
        viewModelScope.launch {
            refreshTokenCoroutine(mContext, this@LoginFragmentViewModel)
        }
    }


    fun getUserProfile(mContext: FragmentActivity?) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            fetchUserProfileCoroutine(mContext, this@LoginFragmentViewModel)
        }
    }


    fun onAccountDelete(mContext: FragmentActivity?) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            // Account deletion calls logoutSuspendLambda, while onLogout calls
            // logoutSuspendLambda2.
            logoutSuspendLambda(mContext, this@LoginFragmentViewModel)
        }
    }


    fun onCreateProfile(mContext: FragmentActivity?, createProfileParameter: CreateProfileParameter) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            CoroutineScopeSaveProfile(mContext, this@LoginFragmentViewModel, createProfileParameter)
        }
    }

    fun onLogout(mContext: FragmentActivity?) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            logoutSuspendLambda2(mContext, this@LoginFragmentViewModel)
        }
    }


    fun onSkipClicked() {
        triggerEventToView.postValue(SKIP_COMPLETE_PROFILE)
    }

    fun resendOtp(preAuthSessionId: String?, mContext: Context?) {
        // A null context skips the connectivity check and the request is launched anyway;
        // getUserProfile and similar methods pass the null context straight to isInternetOn.
        if (mContext != null && !NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            resendOtpSuspendLambda(this@LoginFragmentViewModel, preAuthSessionId)
        }
    }

    fun sendOtp(emailOrMobile: String, countryCode: String, signUpType: String, mContext: Context?) {
        this.signUpType = signUpType
        if (mContext != null && !NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            sendOtpCoroutine(signUpType, this@LoginFragmentViewModel, emailOrMobile, countryCode)
        }
    }

    fun sendVerificationCode(mContext: Context?, emailPhone: String?, mobileNo: String?) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            sendVerificationCodeAction(mContext, this@LoginFragmentViewModel, emailPhone, mobileNo)
        }
    }

    /**
     * Unlike the other actions, it launches without checking connectivity first.
     */
    fun signInWithGoogle(googleIdToken: String, mContext: Context?) {
        viewModelScope.launch {
            signInWithGoogleCoroutineScope(
                this@LoginFragmentViewModel, googleIdToken, mContext
            )
        }
    }

    fun updateUserProfile(mContext: FragmentActivity?, updateProfileParameter: UpdateProfileParameter) {
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            updateUserProfileSuspendLambda(mContext, this@LoginFragmentViewModel, updateProfileParameter)
        }
    }

    fun verifyOtp(
        verifyOtpParameter: VerifyOtpParameter,
        mContext: Context?,
        signedUpWith: String,
        loginSource: String?,
        storyClickPV: String
    ) {
        if (mContext != null && !NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext.getString(R.string.no_network_message))
            // Posting false on the offline path clears a progress state that an earlier call may
            // have left set.
            _isVerifyingOtp.postValue(false)
            return
        }
        // A second call while the previous job is active returns here without changing
        // isVerifyingOtp. For example, on a double tap the first call launches the job and the
        // second call stops at this check.
        if (verifyOtpJob?.isActive == true) return
        // Set to true before launching; within this method false is posted only on the offline
        // path.
        _isVerifyingOtp.postValue(true)
        verifyOtpJob = viewModelScope.launch {
            verifyOtpCoroutine(
                this@LoginFragmentViewModel,
                verifyOtpParameter,
                mContext,
                signedUpWith,
                storyClickPV
            )
        }
    }

    fun verifyVerificationCode(mContext: Context?, verifyOtpParameter: VerifyOtpParameter) {
        // Unlike verifyOtp, it has no job guard, so repeated calls each launch a request.
        if (!NetworkUtil.isInternetOn(mContext)) {
            UiUtil.showToastS(mContext?.getString(R.string.no_network_message))
            return
        }
        viewModelScope.launch {
            verifyOtpCoroutine2(mContext, this@LoginFragmentViewModel, verifyOtpParameter)
        }
    }

}
