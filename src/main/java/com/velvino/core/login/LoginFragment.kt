package com.velvino.core.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.R
import com.velvino.core.util.FirebaseAnalyticsHelper
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentLoginBinding
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.newsletter.NewsletterSubscriptionStore
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.containsEmoji
import com.velvino.core.utils.isSubscriptionValid
import com.velvino.core.utils.isValidEmail
import com.velvino.core.utils.isValidMobile
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A simple [DialogFragment] subclass.
 */
class LoginFragment : DialogFragment(), TextWatcher, View.OnClickListener {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getCredentialRequest: GetCredentialRequest
    val viewModel: LoginFragmentViewModel by viewModels()
    private var _binding: FragmentLoginBinding? = null
    /**
     * Valid only after onCreateView has set _binding. Any earlier access throws a
     * NullPointerException.
     */
    private val binding: FragmentLoginBinding
        get() = _binding!!
    private var mNavigationPosition: Int = 0
    private var mNavigation: Navigation? = null
    private var storyClickPV = "NA"
    private var loginSource: String? = null
    private var countryDialCode: String = ""
    /**
     * Holds "email", "phone" or "google", and is reported as login_type in analytics.
     */
    private var signedUpWith: String = ""
    private var loginFrom: Int = 0

    private var responseJson: String? = null

    /**
     * Set from the send-OTP response and passed unchanged to both verify and resend.
     */
    var preAuthSessionId: String? = null
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so one registration exists per
     * view.
     */
    private var receiver = LoginSMSBroadcastReceiver()
    private var myTrace: Trace? = null
    /**
     * Work launched here runs on the IO dispatcher, off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hiding only happens when the host has a support action bar, and the host is then assumed
        // to be a BaseActivity.
        if (activity != null && (activity as AppCompatActivity?)?.getSupportActionBar() != null) {
            (activity as BaseActivity).hideStickyFromToolBar()
            (activity as BaseActivity).hideBottomMenu()
            (activity as BaseActivity).hideIMBannerAd()
            (activity as BaseActivity).hideToolBar()
        }
    }

    /**
     * Handles click events for the LoginFragment's views.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txv_continue -> {
                if (binding.otpLayout.visibility == View.VISIBLE) {
                    binding.loginProgress.visibility = View.VISIBLE
                    // The six boxes are read in order. A box left empty simply shortens the code,
                    // and trim only removes whitespace at the ends.
                    var source = binding.otp1.text.toString() + binding.otp2.text.toString() + binding.otp3.text.toString() + binding.otp4.text.toString() +
                            binding.otp5.text.toString() + binding.otp6.text.toString()

                    source = source.trim { it <= ' ' }

                    if (!TextUtils.isEmpty(source)) {
                        try {
                            // The six boxes become a single Int, so leading zeros are dropped. For
                            // example, "012345" is sent as 12345. Any non-digit character makes
                            // parseInt throw, and the exception is recorded in Crashlytics and the
                            // progress bar hidden without a request being sent.
                            val otpValue = Integer.parseInt(source)
                            viewModel.verifyOtp(VerifyOtpParameter(otpValue, preAuthSessionId), activity, signedUpWith, loginSource, storyClickPV)
                        } catch (ex: NumberFormatException) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            binding.loginProgress.visibility = View.GONE
                        }
                    } else {
                        binding.loginProgress.visibility = View.GONE
                    }
                } else {
                    // Email is tested before phone. The first match fixes signedUpWith, which is
                    // set even if the emoji or terms check below then returns early.
                    ApplicationUtils.hideSoftKeyboard(requireActivity())
                    // If input is in Email
                    if (isValidEmail(binding.etPhoneNo.text.toString())) {
                        signedUpWith = "email"
                        GA4AnalyticsHandler.ga4ClickEvent(
                            context,
                            "login_status",
                            "login_type",
                            "email",
                            "status",
                            "start",
                            "regwall_tap",
                            storyClickPV,
                            "",
                            ""
                        )
                    }
                    //If input is Mobile number
                    else if (isValidMobile(binding.etPhoneNo.text.toString())) {
                        signedUpWith = "phone"
                        GA4AnalyticsHandler.ga4ClickEvent(
                            context,
                            "login_status",
                            "login_type",
                            "phone",
                            "status",
                            "start",
                            "regwall_tap",
                            storyClickPV,
                            "",
                            ""
                        )
                    }
                    // Neither a valid email nor a valid phone number
                    else {
                        binding.textInputPhone.error = "Enter valid email or phone number"
                        return
                    }

                    //If entered email or phone no contains emoji, show error
                    if (containsEmoji(binding.etPhoneNo)) {
                        binding.textInputPhone.error = "Enter valid email or phone number"
                        return
                    }

                    // The terms check comes after input validation, so an invalid entry shows the
                    // field error before the terms toast.
                    if(!binding.termsConditionsCheckbox.isChecked()){
                        UiUtil.showToastS(if (context != null) context?.getString(R.string.please_agree_to_terms) else null)
                        return
                    }

                    binding.loginProgress.visibility = View.VISIBLE
                    // The dial code is sent with a leading "+" taken from countryDialCode, which
                    // onViewCreated and onCountryCodeChanged keep in sync with the picker.
                    viewModel.sendOtp(
                        getFormattedPhoneNumber(),
                        "+$countryDialCode",
                        signedUpWith,
                        getActivity()
                    )
                }

            }
            R.id.id_tv_close -> {
                if (activity != null) {
                    val activity = activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }

            R.id.login_with_google -> {
                if (!binding.termsConditionsCheckbox.isChecked) {
                    UiUtil.showToastS(if (context != null) context?.getString(R.string.please_agree_to_terms) else null)
                    return
                }
                // Terms are checked before connectivity, so the terms toast takes priority
                // offline.
                if (!NetworkUtil.isOnline(context)) {
                    UiUtil.showToastS(if (context != null) context?.getString(R.string.no_network_message) else null)
                    return
                }
                signedUpWith = "google"

                // Without a context the manager is null, so getCredential returns null and
                // handleSignIn falls into its unexpected-type branch.
                val credentialManager =
                    if (context != null) CredentialManager.create(this.requireContext()) else null

                // This runs on Dispatchers.IO, so handleSignIn and the view-model call that
                // follows it run off the main thread.
                coroutineScope.launch {
                    try {
                        val result = credentialManager?.getCredential(
                            context = requireActivity(),
                            request = getCredentialRequest
                        )
                        handleSignIn(result)
                    } catch (e: GetCredentialException) {
                        // Only GetCredentialException is caught, which covers the user cancelling
                        // the picker as well as having no usable account.
                        handleFailure(e, e.message.orEmpty())
                    }
                }


            }

        }

    }

    /**
     * Handles the successful sign-in process.
     *
     * @param result The result of the sign-in process.
     */
    private fun handleSignIn(result: GetCredentialResponse?) {
        val credential = result?.credential

        when (credential) {
            is PublicKeyCredential -> {
                responseJson = credential.authenticationResponseJson
            }

            is PasswordCredential -> {
                val username = credential.id
                Log.d(TAG, "handleSignIn PasswordCredential $username")
            }

            is CustomCredential -> {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "login_status",
                    "login_type",
                    "google",
                    "status",
                    "start",
                    "regwall_tap",
                    storyClickPV,
                    "",
                    ""
                )

                // Only a Google ID token credential reaches the server. Other custom credential
                // types are only logged.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                        // An empty token skips the server call without telling the user.
                        if (!TextUtils.isEmpty(idToken)) {
                            viewModel.signInWithGoogle(idToken, context)
                        }
                        Log.d(TAG, "handleSignIn googleIdTokenCredential received")
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e(TAG, "Received an invalid google id token response", e)
                    }
                } else {
                    Log.e(TAG, "Unexpected type of credential")
                }
            }
            else    -> {
                Log.d(TAG, "handleSignIn  Unexpected type of credential")
            }
        }
    }

    /**
     * Handles the failure of the sign-in process.
     *
     * @param e The exception that occurred during sign-in.
     * @param message The message shown to the user shortly afterwards.
     */
    private fun handleFailure(e: GetCredentialException, message: String) {
        Log.d(TAG, "handleFailure   ${e.message}")
        // This runs from the coroutine on Dispatchers.IO, so the toast is posted to the main
        // looper instead of being shown from the worker thread.
        Handler(Looper.getMainLooper()).postDelayed({ UiUtil.showToastS(message) }, 100)
    }

    companion object {
        private val TAG = LoginFragment::class.java.name

        /**
         * Creates a new instance of LoginFragment with the specified arguments.
         *
         * @param navigationPos The position of the navigation item.
         * @param openFrom The source from which the login is being opened.
         * @param loginSource A string indicating the source of the login.
         * @param storyClickedPV The story page view value, "NA" by default.
         * @return A new instance of LoginFragment with the given arguments.
         */
        fun newInstance(
            navigationPos: Int,
            openFrom: Int,
            loginSource: String?,
            storyClickedPV: String = "NA"
        ): LoginFragment {
            val args = Bundle()
            val fragment = LoginFragment()
            args.putInt("navigation_position", navigationPos)
            args.putInt("login_from", openFrom)
            args.putString("login_source", loginSource)
            args.putString("story_pv", storyClickedPV)
            fragment.arguments = args
            return fragment
        }

        /**
         * Handles the wrong OTP scenario.
         * If the integer is not null and equals the wrongOtp value, it hides the progress bar
         * and displays the error text. For any non-null value it then posts null to the
         * triggerEventToView LiveData.
         *
         * @param integer The event value.
         * @param wrongOtp The value representing a wrong OTP.
         */
        private fun handleWrongOtp(
            fragment: LoginFragment,
            integer: Int?,
            wrongOtp: Int?
        ) {
            if (integer != null) {
                if (integer == wrongOtp) {
                    fragment.binding.loginProgress.visibility = View.GONE
                    fragment.binding.txvError.visibility = View.VISIBLE
                }
                // Any non-null event is consumed here, including values other than wrongOtp, which
                // are discarded without any UI change.
                fragment.viewModel.triggerEventToView.postValue(null)
            }
        }

        /**
         * Starts the OTP resend timer.
         * Makes the resend text non-clickable and grey, restarts the timer, disables
         * the continue button and starts the SMS retriever.
         *
         * @param fragment The login fragment.
         * @param timer The countdown timer.
         */
        private fun startOtpResendTimer(fragment: LoginFragment, timer: CountDownTimer) {
            fragment.binding.txvOtpResendTime.setClickable(false)
            fragment.binding.txvOtpResendTime.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.dark_grey
                )
            )
            // DITHER_FLAG replaces every paint flag rather than adding to them, so this call also
            // removes the underline that onFinish adds. The resend label therefore looks plain
            // while the countdown runs.
            fragment.binding.txvOtpResendTime.setPaintFlags(Paint.DITHER_FLAG)
            // Cancel before start so a resend restarts the countdown from 60 s instead of running
            // it on top of the current one.
            timer.cancel()
            timer.start()
            fragment.setContinueButtonEnabled(false)
            // The SMS retriever is started on every countdown start, so each resend listens again
            // for the incoming code.
            if (fragment.context != null) {
                val client = SmsRetriever.getClient(fragment.context!!)
                val task: Task<Void> = client.startSmsRetriever()
                task.addOnSuccessListener { onSmsRetrieverStarted() }
                task.addOnFailureListener { onSmsRetrieverFailed(it) }
            }

        }

        /**
         * Handles the login error scenario.
         * It hides the progress bar, and if the errorMessage string is not empty, it shows a toast message and posts null to the showError LiveData.
         * @param fragment The LoginFragment object.
         * @param errorMessage The error message string.
         */
        private fun showLoginError(fragment: LoginFragment, errorMessage: String?) {
            fragment.binding.loginProgress.visibility = View.GONE
            if (!TextUtils.isEmpty(errorMessage)) {
                UiUtil.showToastL(errorMessage)
                // Cleared only when a message was shown. A null or empty error still hides the
                // progress bar above.
                fragment.viewModel.showError.postValue(null)
            }
        }

        /**
         * Called when the SMS retriever has started successfully; logs it.
         */
        fun onSmsRetrieverStarted() {
            LogUtils.LOGI(TAG, "SMS - Successfully started retriever")
        }

        /**
         * Handles the country code change event.
         * If the country dial code is not empty and not equal to the selected country code,
         * it sets the continue button enabled. It then updates the country dial code with
         * the selected country code.
         * @param fragment The login fragment.
         */
        fun onCountryCodeChanged(fragment: LoginFragment) {
            // The button is enabled only on a real change away from a previously known code. The
            // very first assignment from the picker does not enable it.
            if (!TextUtils.isEmpty(fragment.countryDialCode) && fragment.countryDialCode != fragment.binding.countryDialCodePicker.selectedCountryCode
            ) {
                fragment.setContinueButtonEnabled(true)
            }
            fragment.countryDialCode = fragment.binding.countryDialCodePicker.selectedCountryCode
        }

        /**
         * Handles the checked state of the terms conditions checkbox.
         * Updates the alpha of the Google login button; if not checked, a toast asks the user to agree to the terms.
         * If the OTP layout is visible, the OTP length is validated, otherwise the continue button
         * is enabled only for a checked box and a valid input.
         * @param fragment The fragment instance.
         * @param buttonView The checkbox button view.
         * @param isChecked The checked state of the checkbox.
         */
        fun onTermsCheckedChanged(
            fragment: LoginFragment, buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            fragment.binding.loginWithGoogle.setAlpha(if (isChecked) 1f else 0.5f)
            // The toast appears on every uncheck, not only when the user tries to continue.
            if (!isChecked) {
                UiUtil.showToastS(if (fragment.context != null) fragment.context?.getString(R.string.please_agree_to_terms) else null)
            }
            if (fragment.binding.otpLayout.visibility == View.VISIBLE) {
                fragment.validateOtpLength()
            } else {
                // Outside the OTP step, the button requires both the checked box and the
                // END_ICON_CUSTOM validity marker.
                fragment.setContinueButtonEnabled(isChecked && fragment.binding.textInputPhone.endIconMode == TextInputLayout.END_ICON_CUSTOM)
            }
        }

        /**
         * A Handler that handles the response from the verifyOtp API call.
         * If the response is not null, this function sends login user attributes to MoEngage,
         * sets the Singular user ID, and posts null to the viewModel's verifyOtpRes LiveData.
         * It also handles various scenarios based on the response, such as pushing user ID to Firebase,
         * tracking user attributes, and updating user subscription status.
         */
        private fun onVerifyOtpResponse(
            fragment: LoginFragment,
            verifyOtpResponse: VerifyOtpResponse?
        ) {
            // Handle successful Otp Verification
            if (verifyOtpResponse != null) {
                PreferencesManager.getInstance(fragment.activity).signedUpWith = fragment.signedUpWith
                MoEngageHelper.sendLoginUserAttributes(
                    fragment.activity,
                    verifyOtpResponse
                )
                if (!TextUtils.isEmpty(verifyOtpResponse.user?.userId)) {
                    SingularEventHandler.setSingularUserId(verifyOtpResponse.user?.userId)
                }
                SingularEventHandler.singularLoginEvent()
                fragment.binding.loginProgress.visibility = View.GONE
                // Only logs whether an access token is present, never the token itself.
                LogUtils.LOGD(
                    TAG,
                    "Bearer Token received: " + (verifyOtpResponse.tokens?.accessToken != null)
                )
                if (fragment.activity != null) {
                    if (verifyOtpResponse?.user != null) {
                        val instance = FirebaseAnalyticsHelper.getInstance(fragment.activity)
                        instance?.pushUserId(
                            fragment.requireContext(),
                            verifyOtpResponse.user?.userId,
                            "logged_in"
                        )
                        val name: String? =
                            verifyOtpResponse.user?.fullName
                        val email: String? =
                            verifyOtpResponse.user?.email
                        val dob: Long? = verifyOtpResponse.user?.dob
                        val mobile: String? =
                            verifyOtpResponse.user?.mobile
                        val stringBuilder = StringBuilder()
                        if (!TextUtils.isEmpty(name)) {
                            stringBuilder.append("name_added")
                            stringBuilder.append(",")
                        }
                        if (!TextUtils.isEmpty(email)) {
                            stringBuilder.append("email_added")
                            stringBuilder.append(",")
                        }
                        if (dob == null || dob != 0L) {
                            stringBuilder.append("dob_added")
                            stringBuilder.append(",")
                        }
                        if (!TextUtils.isEmpty(mobile)) {
                            stringBuilder.append("mobile_added")
                            stringBuilder.append(",")
                        }
                        if (stringBuilder.isNotEmpty()) {
                            var setOfUserAttributes = stringBuilder.toString()
                            if (setOfUserAttributes.endsWith(",")) {
                                setOfUserAttributes = setOfUserAttributes.substring(
                                    0,
                                    setOfUserAttributes.length - 1
                                )
                            }
                        }
                        GA4AnalyticsHandler.ga4ClickEvent(
                            fragment.context, "login_screen",
                            "login_type", fragment.signedUpWith, "", ""
                        )
                        // Profit variant only: store the subscription status
                        if ("ndtv".equals(
                                "profit",
                                ignoreCase = true))
                        {
                            PreferencesManager.getInstance(fragment.activity)
                                .setIsSubscribedUser(isSubscriptionValid(verifyOtpResponse.user?.subscriptionEndDate))

                            GA4AnalyticsHandler.ga4ClickEvent(
                                fragment.context, "login_status", "login_type",
                                fragment.signedUpWith,
                                "status",
                                "success",
                                "regwall_tap",
                                fragment.storyClickPV,
                                "",
                                ""
                            )

                            if (isSubscriptionValid(verifyOtpResponse.user?.subscriptionEndDate))
                            {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                                    },
                                    1000 // Delay in milliseconds
                                )
                            } else if (fragment.loginSource != "newsletter" &&
                                fragment.loginSource != "newsletter_widget"
                            ) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        val intent = Intent(
                                            fragment.activity,
                                            OnOnboardingFlowActivity::class.java
                                        )
                                        fragment.startActivityForResult(intent, 10)
                                    },
                                    1000
                                )
                            }
                        }
                    }

                    GA4AnalyticsHandler.ga4ClickEvent(
                        fragment.context, "login_status", "login_type",
                        fragment.signedUpWith,
                        "status",
                        "success",
                        "regwall_tap",
                        fragment.storyClickPV,
                        "",
                        ""
                    )
                    // Runs before the delayed navigation, so a pending newsletter subscription is
                    // processed while the fragment is still attached.
                    fragment.activity?.let { NewsletterSubscriptionStore.consumePendingIfLoggedIn(it) }
                    // Newsletter flows go back to the screen that opened login. Every other source
                    // opens onboarding with request code 10, one second after this response is
                    // handled.
                    if (fragment.loginSource == "newsletter" || fragment.loginSource == "newsletter_widget") {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                            1000
                        )
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                if (!fragment.isAdded) return@postDelayed
                                val intent = Intent(
                                    fragment.activity,
                                    OnOnboardingFlowActivity::class.java
                                )
                                fragment.startActivityForResult(intent, 10)
                            },
                            1000
                        )
                    }
                }
                // Cleared for the same reason as otpSent, so a verified response is acted on only
                // once.
                fragment.viewModel.verifyOtpRes.postValue(null)
            }
        }

        /**
         * Callback for SMS retrieval failure.
         * This method is called when the SMS retrieval process fails and logs it.
         * @param e The Exception associated with the failure.
         */
        fun onSmsRetrieverFailed(e: Exception) {
            LogUtils.LOGD(TAG, "SMS - Failed to start retriever")
        }

        /**
         * Handles the response from the send OTP API call.
         * If the response is not null, the following actions are performed:
         * - Hides the progress bar.
         * - Sets the preAuth session ID from the response.
         * If the session ID is not empty:
         * - Hides the phone number layout and shows the OTP layout.
         * - Clears the OTP input fields and shows the keyboard.
         * - Hides the layout below the continue button and the Google login button.
         * - Sets the text of the txtEmailPhone view with the formatted phone number and an "Edit" clickable span.
         * - Posts a runnable to start the OTP resend timer.
         * Finally posts null to the otpSent LiveData.
         * @param response The response from the send OTP API call.
         */
        private fun onSendOtpResponse(
            fragment: LoginFragment,
            response: SendAndResendOtpResponse?
        ) {
            if (response != null) {
                fragment.binding.loginProgress.visibility = View.GONE
                fragment.preAuthSessionId = response.preAuthSessionId
                LogUtils.LOGE("preAuthSessionId", "preAuthSessionId   ${fragment.preAuthSessionId}")
                // An empty session ID leaves the phone layout in place. Verify and resend both
                // depend on this value.
                if (!TextUtils.isEmpty(fragment.preAuthSessionId)) {
                    fragment.binding.phoneNoLayout.visibility = View.GONE
                    fragment.binding.otpLayout.visibility = View.VISIBLE
                    fragment.binding.otp1.setText("")
                    fragment.binding.otp2.setText("")
                    fragment.binding.otp3.setText("")
                    fragment.binding.otp4.setText("")
                    fragment.binding.otp5.setText("")
                    fragment.binding.otp6.setText("")

                    // The button ends up enabled further down once the OTP layout is fully set up.
                    fragment.setContinueButtonEnabled(false)

                    ApplicationUtils.showSoftKeyBoard(fragment.binding.otp1)
                    fragment.binding.layoutBelowContinue.setVisibility(View.GONE)
                    fragment.binding.loginWithGoogle.setVisibility(View.GONE)

                    fragment.binding.txtEmailPhone.setMovementMethod(LinkMovementMethod.getInstance())

                    // Define the clickable span
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        // Returns to the input step but keeps the entered phone or email so the
                        // user can correct it.
                        override fun onClick(view: View) {
                            fragment.binding.phoneNoLayout.visibility = View.VISIBLE
                            fragment.binding.loginWithGoogle.setVisibility(View.VISIBLE)
                            fragment.binding.otpLayout.visibility = View.GONE
                            fragment.binding.layoutBelowContinue.setVisibility(View.VISIBLE)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }

                    // Create the SpannableString and set the clickable span
                    val formattedNumber: String? = fragment.getFormattedPhoneNumber()
                    val editText: String? = fragment.activity?.resources?.getString(R.string.action_edit)
                    val phoneNo = "$formattedNumber $editText"
                    val spannableString = SpannableString(phoneNo)

                    // Set the clickable span over "Edit"
                    val startIndex: Int = phoneNo.length - 4
                    val endIndex: Int = phoneNo.length
                    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Set the text to the TextView
                    fragment.binding.txtEmailPhone.text = spannableString

                    // Start the OTP resend timer
                    val runnableStartOtpResendTimer =
                        Runnable { startOtpResendTimer(fragment, fragment.otpTimer) }

                    // Posted to the main looper so the countdown starts after this handler returns
                    // and the OTP layout is in place.
                    Handler(Looper.getMainLooper()).post(runnableStartOtpResendTimer)
                    fragment.setContinueButtonEnabled(true)
                    fragment.binding.otp1.requestFocus()
                }
                // Resetting the LiveData to null after handling keeps a later observer from
                // replaying the same response. The handlers ignore null, so this reset does not
                // trigger another pass.
                fragment.viewModel.otpSent.postValue(null)
            }
        }
    }

    /**
     * OnCreate API Is Called First during fragment initialization Every Time.
     * Param savedInstanceState contains the complete previous state of the fragment.
     * Useful for getting data from the activity before views are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNavigationPosition = requireArguments().getInt("navigation_position")
        loginFrom = requireArguments().getInt("login_from")
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        loginSource = requireArguments().getString("login_source");
        // A null or empty source becomes "NA", so analytics never receive an empty source.
        if (TextUtils.isEmpty(loginSource))
            loginSource = "NA"
        // "NA" is used when the key is missing. newInstance also defaults it to "NA".
        storyClickPV = requireArguments().getString("story_pv", "NA")

        //google
        val nonce = createNonce()
        // Unfiltered accounts means every Google account on the device is offered, not only ones
        // that have signed in before. Auto-select lets a single eligible account sign in without a
        // picker.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(true)
            .setNonce(nonce)
            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        // Built once per fragment instance with a fresh nonce. The Google button reads it later,
        // so onCreate must have run first.
        getCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

    }

    /**
     * Builds a nonce as the hex SHA-256 digest of a random UUID.
     */
    private fun createNonce(): String {
        val bytes = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        var nonce = ""
        for (byte in digest) {
            // %02x always gives two characters per byte, with negative bytes shown as their
            // unsigned value, so the 32-byte SHA-256 digest becomes a 64-character nonce.
            nonce = nonce + String.format("%02x", byte)
        }
        return nonce
    }

    /**
     * Creates the dialog without a title bar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here on the freshly created dialog and before it is returned.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // From API 33 the receiver is registered with an explicit export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SMS_RETRIEVED is broadcast by Google Play services from another process, so the
            // receiver must accept broadcasts from outside the app.
            context?.registerReceiver(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            )
        }

        // Incoming OTP will be captured here
        receiver.setOTPListener(object : LoginSMSBroadcastReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                LogUtils.LOGE(TAG, "OTP from sms received")
                if (otp != null && otp.isNotEmpty()) {
                    val chars = otp.toCharArray()
                    // Only a six-character code is spread over the boxes. Any other length is
                    // ignored, and the user types the code by hand.
                    if (otp.length == 6) {
                        binding.otp1.setText(chars[0].toString())
                        binding.otp2.setText(chars[1].toString())
                        binding.otp3.setText(chars[2].toString())
                        binding.otp4.setText(chars[3].toString())
                        binding.otp5.setText(chars[4].toString())
                        binding.otp6.setText(chars[5].toString())
                        // Submits as if the user had tapped continue, which sends the verify
                        // request without any further input.
                        binding.txvContinue.performClick()
                    }
                }
            }
        })
        setContinueButtonEnabled(false)

        viewModel.otpSent.observe(viewLifecycleOwner) { onSendOtpResponse(this, it) }
        viewModel.verifyOtpRes.observe(viewLifecycleOwner) { onVerifyOtpResponse(this, it) }
        // Errors are observed with the view lifecycle because their handler only touches views.
        viewModel.showError.observe(viewLifecycleOwner) { showLoginError(this, it) }
        viewModel.triggerEventToView.observe(viewLifecycleOwner) {
            handleWrongOtp(
                this,
                it,
                viewModel.WRONG_OTP
            )
        }
        // Fires on every emission whatever its value, restarting the resend countdown and the SMS
        // retriever.
        viewModel.isVerifyingOtp.observe(viewLifecycleOwner) { startOtpResendTimer(this, otpTimer) }
        (requireContext() as BaseActivity).setTitle(getString(R.string.my_account))
        return binding.root
    }

    /**
     * Called when the view previously created by
     * [.onCreateView] has been detached from the fragment.  The
     * next time the fragment needs to be displayed, a new view will be
     * created.  This is called after [.onStop] and before
     * [.onDestroy].  It is called *regardless* of whether
     * [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        otpTimer.cancel()
        if (context != null) {
            // Pairs with the registration in onCreateView. Unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            context?.unregisterReceiver(receiver)
        }
        // Restores the bars, bottom menu and drawer that onAttach and onResume hid.
        if (activity != null) {
            if ((activity as AppCompatActivity?)?.getSupportActionBar() != null) {
                (getActivity() as AppCompatActivity?)?.getSupportActionBar()?.show();
            }
            (getActivity() as BaseActivity).showBottomMenu()
            (getActivity() as BaseActivity).unLockDrawer()
        }
        super.onDestroyView()
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after [.onDestroy].
     */
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to [Activity.onPause][android.app.Activity.onPause] of the containing
     * Activity's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Login")
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onResume][android.app.Activity.onResume] of the containing
     * Activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Login")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        MarfeelAnalyticsHandler.trackScreen("Login")
        // Done on every resume, because other screens may have brought these bars back while the
        // dialog was paused.
        if ((activity as AppCompatActivity?)?.getSupportActionBar() != null) {
            (getActivity() as AppCompatActivity?)?.getSupportActionBar()?.hide()
        }
        if (getActivity() != null && getActivity() is BaseActivity) {
            (getActivity() as BaseActivity).hideBottomMenu()
            (getActivity() as BaseActivity).hideChromCast()
            (getActivity() as BaseActivity).lockDrawer()
            (getActivity() as BaseActivity).hideIMBannerAd()
            (getActivity() as BaseActivity).hideSearchTextView()
            (getActivity() as BaseActivity).hideEditionPopUp()
            (getActivity() as BaseActivity?)!!.hideNDTVBot()
        }
        if (getActivity() is Detailactiivity) {
            (getActivity() as Detailactiivity?)!!.hideIndicatorLayout()
        }
        if (getActivity() != null && getActivity() is HomeActivity) {
            (getActivity() as HomeActivity).hideLatestStoryPill()
        }
    }

    /**
     * A timer used to track the duration of OTP (One-Time Password) validation.
     * The timer is set to 60 seconds and updates every 1 second.
     */
    private val otpTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(time: Long) {
            // millisUntilFinished is truncated to whole seconds. For example, 59 400 ms shows
            // "00:59" and 9 200 ms shows "00:09". The timer is 60 s long, so the minutes part is
            // always "00".
            val seconds = time / 1000
            var value = ""
            if (seconds < 10) {
                value = "0$seconds"
            } else {
                value = "" + seconds
            }
            binding.txvOtpResendTime.text = activity?.resources?.getString(R.string.resend_otp_in,  "00:$value")
        }

        override fun onFinish() {
            val activity = activity ?: return
            binding.txvOtpResendTime.setClickable(true)
            binding.txvOtpResendTime.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.action_bnt_text_color
                )
            )
            binding.txvOtpResendTime.setPaintFlags(0)
            // The flags are cleared first so that underline is the only paint flag set, which
            // undoes the dithering-only state set in startOtpResendTimer.
            binding.txvOtpResendTime.setPaintFlags(binding.txvOtpResendTime.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            binding.txvOtpResendTime.text = activity.resources?.getString(R.string.resend_otp)
            // The resend handler is attached only once the countdown has finished.
            // startOtpResendTimer marks the label non-clickable again for the next countdown.
            binding.txvOtpResendTime.setOnClickListener { resentOTP() }
        }
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etPhoneNo.addTextChangedListener(this)
        // Places the cursor after any restored digit so typing continues from the end of the box.
        binding.otp1.setSelection(binding.otp1.length())
        binding.otp2.setSelection(binding.otp2.length())
        binding.otp3.setSelection(binding.otp3.length())
        binding.otp4.setSelection(binding.otp4.length())
        binding.otp5.setSelection(binding.otp5.length())
        binding.otp6.setSelection(binding.otp6.length())

        binding.otp1.addTextChangedListener(this)
        binding.otp2.addTextChangedListener(this)
        binding.otp3.addTextChangedListener(this)
        binding.otp4.addTextChangedListener(this)
        binding.otp5.addTextChangedListener(this)
        binding.otp6.addTextChangedListener(this)

        // otp1 has no previous box. GenericKeyEvent never dereferences previousView for otp_1
        // because of its id check.
        binding.otp1.setOnKeyListener(GenericKeyEvent(binding.otp1, null))
        binding.otp2.setOnKeyListener(GenericKeyEvent(binding.otp2, binding.otp1))
        binding.otp3.setOnKeyListener(GenericKeyEvent(binding.otp3, binding.otp2))
        binding.otp4.setOnKeyListener(GenericKeyEvent(binding.otp4, binding.otp3))
        binding.otp5.setOnKeyListener(GenericKeyEvent(binding.otp5, binding.otp4))
        binding.otp6.setOnKeyListener(GenericKeyEvent(binding.otp6, binding.otp5))

        binding.txvContinue.setOnClickListener(this)
        binding.idTvClose.setOnClickListener(this)
        binding.loginWithGoogle.setOnClickListener(this)
        // The Google button is dimmed at half alpha until the terms box is checked, matching
        // onTermsCheckedChanged.
        binding.loginWithGoogle.setAlpha(if (binding.termsConditionsCheckbox.isChecked) 1.0f else 0.5f)
        // Seeded from the picker before the change listener is attached, so the first real change
        // is compared with the starting code.
        countryDialCode = binding.countryDialCodePicker.selectedCountryCode
        binding.countryDialCodePicker.setOnCountryChangeListener {
            onCountryCodeChanged(
                fragment = this
            )
        }
        binding.termsConditionsCheckbox.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener {
                    buttonView: CompoundButton?, isChecked: Boolean ->
                onTermsCheckedChanged(
                    fragment = this, buttonView = buttonView, isChecked = isChecked
                )
            })
        binding.termsConditions.setMovementMethod(LinkMovementMethod.getInstance())
        val clickableSpanTAndC: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openExternalLinks("https://drop.velvino.com/ndtv/apps/pages/premium-terms.html?cache=1")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val clickableSpanPP: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openExternalLinks("https://drop.velvino.com/ndtv/apps/pages/privacy-policy.html?cache=1")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val termsAndCondition = activity?.resources?.getString(R.string.message_terms_and_conditions)
        var spannableString = SpannableString(termsAndCondition)
        // These offsets are fixed positions inside R.string.message_terms_and_conditions. If that
        // text is edited or translated, the links land on the wrong words. If the text is shorter
        // than 97 characters, setSpan throws.
        spannableString.setSpan(clickableSpanTAndC, 60, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString = SpannableString(spannableString)
        spannableString.setSpan(clickableSpanPP, 83, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsConditions.setText(spannableString)
    }

    /**
     * Opens the given link in a Chrome Custom Tab or a browser based on support.
     * @param link The link to open.
     */
    private fun openExternalLinks(link: String?) {
        if (!TextUtils.isEmpty(link)) {
            MarfeelAnalyticsHandler.trackPage(getActivity(), link)
            if (ApplicationUtils.isChromeTabSupported(getActivity())) {
                // Prefers a Custom Tab when one is available and otherwise hands the link to the
                // browser. The page view is tracked either way.
                UrlUtils.loadInChromeCustomTab(requireContext(), link)
            } else {
                UrlUtils.loadInBrowser(requireContext(), link)
            }
        }
    }

    /**
     * Requests a new OTP for the current pre-auth session.
     */
    private fun resentOTP() {
        viewModel.resendOtp(preAuthSessionId, activity)
    }

    /**
     * Highlights the email input field when a valid email is entered.
     * This function sets the box stroke color to the "email_verify" color
     * from the resources and sets the hint text color of the email input field
     * to the same color.
     */
    fun highlightValidInput() {
        binding.textInputPhone.boxStrokeColor =
            (ContextCompat.getColor(requireActivity(), R.color.email_verify))
        binding.textInputPhone.setHintTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.email_verify
                )
            )
        )
    }


    /**
     * Sets the enabled state of the continue button.
     * @param enabled Whether the continue button should be enabled.
     */
    fun setContinueButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.txvContinue.background =
                if (context != null) requireContext().getDrawable(R.drawable.continue_btn) else null
            binding.txvContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
        } else {
            binding.txvContinue.background =
                if (context != null) requireContext().getDrawable(R.drawable.continue_btn_disable) else null
            binding.txvContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.grey
                )
            )
        }
        // The view stays clickable in both states, so only its look changes. onClick must keep its
        // own checks (OTP non-empty, valid input, emoji, terms) because taps still arrive while
        // the button looks disabled.
        binding.txvContinue.isClickable = true
    }

    /**
     * Returns the formatted phone number entered by the user,
     * including the selected country code, if applicable.
     * @return The formatted phone number, or the original phone number if it is not valid.
     */
    fun getFormattedPhoneNumber(): String {
        // The predicate { it <= ' ' } strips spaces and control characters at both ends, the same
        // set String.trim removes.
        val phoneNumber = binding.etPhoneNo.text.toString().trim { it <= ' ' }
        // Only input accepted by isValidPhoneNumber gets the picker's "+code" prefix. Anything
        // else, such as an email, is returned trimmed but otherwise unchanged.
        if (phoneNumber.isValidPhoneNumber()) {
            return binding.countryDialCodePicker.getSelectedCountryCodeWithPlus() + phoneNumber
        }
        // Returns the original phone number if it is not valid
        return phoneNumber
    }

    /**
     * Resets the input style of the phone number layout.
     * This function sets the box stroke color of the text input layout to the
     * [R.color.text_input_layout_highlight_box] color and
     * sets the hint text color to the [R.color.text_input_hint_color] color.
     */
    fun resetInputStyle() {
        binding.textInputPhone.boxStrokeColor =
            ContextCompat.getColor(requireActivity(), R.color.text_input_layout_highlight_box)
        binding.textInputPhone.setHintTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.text_input_hint_color
                )
            )
        )
    }

    /**
     * This function checks if the length of the OTP input is valid and if the terms and conditions checkbox is checked.
     * If all conditions are met, the `setContinueButtonEnabled` function is called with `true`, indicating that the user can continue.
     * Otherwise, the `setContinueButtonEnabled` function is called with `false`, indicating that the user cannot continue.
     */
    fun validateOtpLength() {
        if (binding.otpLayout.visibility == View.VISIBLE) {
            // Each box must hold exactly one non-blank character and the terms box must be
            // checked. Outside the OTP step this method changes nothing.
            if (binding.otp1.text.toString().trim { it <= ' ' }.length == 1 && binding.otp2.text
                .toString()
                .trim { it <= ' ' }.length == 1 && binding.otp3.text.toString()
                    .trim { it <= ' ' }.length == 1 && binding.otp4.text.toString()
                    .trim { it <= ' ' }.length == 1 && binding.otp5.text.toString()
                    .trim { it <= ' ' }.length == 1 && binding.otp6.text.toString()
                    .trim { it <= ' ' }.length == 1 && binding.termsConditionsCheckbox.isChecked
            ) {
                setContinueButtonEnabled(true)
            } else {
                setContinueButtonEnabled(false)
            }
        }
    }


    /**
     * Called after the text in an editable field has changed.
     * @param s The editable text.
     */
    override fun afterTextChanged(s: Editable?) {
        // The inline OTP error is hidden as soon as any watched field becomes empty.
        if (s == null || s.isEmpty()) {
            binding.txvError.visibility = View.GONE
        }

        // Editable identity tells the boxes apart, because one watcher instance is shared by all
        // six OTP fields and the phone field.
        if (s == binding.otp1.editableText) {
            // Move focus to the next OTP field if the first digit is entered
            if (binding.otp1.text.length >= 1) binding.otp2.requestFocus()
            validateOtpLength()
        } else if (s == binding.otp2.editableText) {
            // Move focus to the next OTP field if the second digit is entered
            if (binding.otp2.text.length >= 1) binding.otp3.requestFocus()
            validateOtpLength()
        } else if (s == binding.otp3.editableText) {
            // Move focus to the next OTP field if the third digit is entered
            if (binding.otp3.text.length >= 1) binding.otp4.requestFocus()
            validateOtpLength()
        } else if (s == binding.otp4.editableText) {
            // Move focus to the next OTP field if the fourth digit is entered
            if (binding.otp4.text.length >= 1) binding.otp5.requestFocus()
            validateOtpLength()
        } else if (s == binding.otp5.editableText) {
            // Move focus to the next OTP field if the fifth digit is entered
            if (binding.otp5.text.length >= 1) binding.otp6.requestFocus()
            validateOtpLength()
        } else if (s == binding.otp6.editableText) {
            // Change the IME options of the sixth OTP field based on whether the sixth digit is entered or not
            if (binding.otp6.text.length >= 1) binding.otp6.imeOptions = EditorInfo.IME_ACTION_DONE
            else binding.otp6.imeOptions = EditorInfo.IME_ACTION_NEXT
            validateOtpLength()
        } else if (s == binding.etPhoneNo.editableText) {
            // Check if the entered text is a valid phone number
            val mobileLength = binding.etPhoneNo.text!!.length

            // Length is checked on the raw text. "9876543210" (10 characters) passes, while
            // "+919876543210" (13 characters) fails here and falls through to the email check.
            if (!TextUtils.isEmpty(binding.etPhoneNo.text) && mobileLength in 10..12 && Patterns.PHONE
                    .matcher(binding.etPhoneNo.text.toString()).matches()
            ) {
                binding.iconCountryCodeLayout.visibility = View.VISIBLE
                binding.countryCodeLayout.visibility = View.VISIBLE
                binding.iconLayout.visibility = View.VISIBLE
                binding.imvPhoneMail.setImageResource(R.drawable.ic_phone)
                binding.viewIcon.visibility = View.VISIBLE
                // END_ICON_CUSTOM serves as the "input is valid" marker. onTermsCheckedChanged and
                // the continue-button update below read endIconMode instead of validating the text
                // again, so every branch that accepts the input must set this mode and every
                // branch that rejects it must set END_ICON_NONE.
                binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                highlightValidInput()
                binding.textInputPhone.setEndIconDrawable(R.drawable.ic_check_circle)
                binding.textInputPhone.error = null
                binding.textInputPhone.setEnabled(true)
            }
            // Check if the entered text is a valid email address
            else if (!TextUtils.isEmpty(binding.etPhoneNo.text) && Patterns.EMAIL_ADDRESS.matcher(
                    binding.etPhoneNo.text.toString().trim { it <= ' ' }).matches()) {
                highlightValidInput()
                binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.textInputPhone.setEndIconDrawable(R.drawable.ic_check_circle)
                binding.textInputPhone.setEnabled(true)
            }
            // If the entered text is not a valid phone number or email address
            else {
                // Non-empty but invalid input
                if (!TextUtils.isEmpty(binding.etPhoneNo.text)) {
                    // Invalid but non-empty input shows the mail icon and hides the country code
                    // picker.
                    binding.iconCountryCodeLayout.visibility = View.VISIBLE
                    binding.countryCodeLayout.visibility = View.GONE
                    binding.iconLayout.visibility = View.VISIBLE
                    binding.imvPhoneMail.setImageResource(R.drawable.ic_email_24)
                    binding.viewIcon.visibility = View.GONE
                    binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                    resetInputStyle()
                    binding.textInputPhone.error = null
                } else {
                    binding.iconCountryCodeLayout.visibility = View.GONE
                    binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                    resetInputStyle()
                    binding.textInputPhone.error = null
                }
            }

            // Enable or disable the continue button based on the validity of the input and the terms and conditions checkbox
            setContinueButtonEnabled(
                binding.textInputPhone.endIconMode == TextInputLayout.END_ICON_CUSTOM && binding.termsConditionsCheckbox.isChecked
            )
        }

    }

    /**
     * Called before the text in an editable field has changed.
     *
     * @param s The editable text.
     * @param start The starting index of the text that has changed.
     * @param before The old length of the text that has changed.
     * @param count The new length of the text that has changed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Called when the text has been changed.
     *
     * @param s The editable text.
     * @param start The starting index of the text that has changed.
     * @param before The old length of the text that has changed.
     * @param count The new length of the text that has changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * This class implements the KeyListener interface to handle the backspace key event.
     *
     * When the backspace key is pressed, this class moves the focus to the previous EditText field
     * and clears its content, allowing the user to correct the OTP input.
     */
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        /**
         * Handles the key press event.
         *
         * @param view        The view that received the key event.
         * @param keyCode     The key code of the event.
         * @param event       The key event.
         * @return `true` if the event was handled, `false` otherwise.
         */
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only ACTION_DOWN is handled, so one backspace press moves back one box and not two.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Backspace in an empty box clears the previous box and moves focus back to
                    // it. otp_1 is excluded because it is built with a null previousView.
                    // Returning true consumes the key so the empty box does not also receive it.
                    if (currentView.id != R.id.otp_1 && currentView.text.isEmpty()) {
                        previousView!!.setText(null)
                        previousView.requestFocus()
                        return true
                    }
                }
            }
            // Returns false so other keys and non-empty boxes keep their normal editing behaviour.
            return false
        }
    }
}
