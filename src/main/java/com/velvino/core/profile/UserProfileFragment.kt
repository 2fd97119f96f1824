/*
 * Shows and edits the signed-in user's profile, and runs a one-time-code check before a changed
 * email or phone number is accepted. On view creation the fragment asks LoginFragmentViewModel for
 * the profile and fills the form from the reply. It then watches every input to switch the Update
 * button between its active and inactive look. A valid new email or phone makes Update, or the
 * field's check icon, request a code. The reply opens a six-box code dialog that can be filled by
 * hand or from an incoming SMS, and a countdown gates the resend link. Replies from the view model
 * arrive through LiveData that each observer resets to null after handling, and
 * EMAIL_PHONE_CHANGE_TYPE plus otpDialog decide which field a reply belongs to.
 */
package com.velvino.core.profile

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentUserProfileBinding
import com.velvino.core.login.GetUserProfileResponse
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.login.LoginSMSBroadcastReceiver
import com.velvino.core.login.OnlyMessageResponse
import com.velvino.core.login.SendAndResendOtpResponse
import com.velvino.core.login.UpdateProfileParameter
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.isSubscriptionValid
import com.velvino.core.utils.isValidEmail
import com.velvino.core.utils.openDatePicker
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment is the TextWatcher for all eight profile inputs, and afterTextChanged tells them
 * apart by comparing the Editable it receives with each field's editableText.
 */
class UserProfileFragment : BaseFragment(), TextWatcher {

    /**
     * Scoped to this fragment by viewModels(), so a recreated view reuses the same instance; it is
     * public because OtpCountDownTimer calls resendOtp on it.
     */
    val loginViewModel: LoginFragmentViewModel by viewModels()
    /**
     * Holds the dialog most recently built by showOtpVerificationDialog; whether it is showing is
     * how the onlyMsgResLiveData observer tells a code-verification reply apart from a plain
     * profile-update reply.
     */
    @JvmField
    var otpDialog: Dialog? = null

    /**
     * The last profile received from the server; its email and mobile are changed locally after a
     * successful code check, so later change detection compares against the verified values.
     */
    private var userProfileData: GetUserProfileResponse? = null
    /**
     * The number part of the stored mobile, without the country code; afterTextChanged,
     * onUpdateClicked and sendPhoneVerification compare it with the phone field to decide whether
     * the number changed.
     */
    private var mobileNo: String? = ""
    private var _binding: FragmentUserProfileBinding? = null
    /**
     * Countdown for the resend link of the open code dialog; it is cancelled by Cancel, by the
     * edit link and by the dialog's dismiss listener.
     */
    var otpTimer: CountDownTimer? = null
    /**
     * Count of filled code boxes, kept by EditTextListener and reset to 0 for each new dialog; the
     * Continue button only takes the active look when it reaches 6.
     */
    var otpLength = 0
    /**
     * True only while onViewCreated wires up its listeners; while it is true, afterTextChanged
     * keeps the Update button inactive.
     */
    private var onScreenFirstLaunch = false
    /**
     * The picker's selected code without the plus sign, refreshed by the country-change listener.
     */
    private var countryDialCode = ""
    /**
     * Session id from the latest send-code reply; verifyOtp and the resend link both send it back.
     */
    @JvmField
    var preAuthSessionId: String? = ""
    // 1 = phone number change, 2 = email change
    private var EMAIL_PHONE_CHANGE_TYPE: Int = 0

    /**
     * Non-null view of _binding; reading it before onCreateView has run throws.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "UserProfileFragment"
        private const val ARG_FROM_NEWSLETTER = "is_from_newsletter"

        /**
         * Only isFromNewsletter goes into the arguments; after a verified email change, the
         * fragment reads it to leave the screen.
         */
        fun newInstance(
            navigationPos: Int,
            isFromSettings: Boolean,
            isFromNewsletter: Boolean = false
        ): UserProfileFragment {
            val args = Bundle()
            args.putBoolean(ARG_FROM_NEWSLETTER, isFromNewsletter)
            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Undoes the back button that onResume enables on the hosting BaseActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).enableBackButton(false)
        }
    }

    /**
     * Paired with the screen tracking in onResume: leaving marks "My Account" as the pending
     * recirculation source for the analytics handler.
     */
    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource("My Account")
    }

    /**
     * Each resume reports the screen to the analytics handler, sets the title and enables the back
     * button, but only when the host is a BaseActivity.
     */
    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("My Account")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        MarfeelAnalyticsHandler.trackScreen("My Account")
        if (activity != null && activity is BaseActivity) {
            requireActivity().invalidateOptionsMenu()
            (activity as BaseActivity).setTitle(getString(R.string.my_profile))
            (activity as BaseActivity?)!!.enableBackButton(true)
            // Posted to the view, so the provider is added after the current layout pass.
            view?.post {
                val menuProvider: MenuProvider = object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    }

                    // Reports every selected menu item as handled, so selections made while this
                    // screen is resumed do not reach other handlers.
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        return true
                    }

                }
                // Tied to viewLifecycleOwner with RESUMED, so the provider is removed on pause and
                // added again on the next resume rather than piling up.
                requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
        }
    }

    /**
     * Wires all view-model observers before any input listener; the profile request is issued
     * first, and its reply is applied whenever userLiveData delivers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set true before the text listeners are attached and false at the end of this method, so
        // watcher calls made during setup never enable Update.
        onScreenFirstLaunch = true
        loginViewModel.getUserProfile(activity)
        loginViewModel.userLiveData.observe(viewLifecycleOwner) { getUserProfileResponse: GetUserProfileResponse? ->
            if (getUserProfileResponse != null) {
                if ("ndtv".equals("profit", ignoreCase = true)) {
                    PreferencesManager.getInstance(activity).setIsSubscribedUser(
                        isSubscriptionValid(getUserProfileResponse.data?.subscriptionEndDate)
                    )
                }
                // The profile is kept in memory for change detection and also written to
                // preferences.
                userProfileData = getUserProfileResponse
                PreferencesManager.getInstance(activity).putUserProfileDetail(
                    getUserProfileResponse
                )
                val userAuthDetail =
                    PreferencesManager.getInstance(activity).userAuthDetail
                // Copies the server's names into the stored auth detail, so other screens that
                // read the auth record see the same names.
                if (userAuthDetail != null && userAuthDetail.user != null && getUserProfileResponse.data != null) {
                    userAuthDetail.user!!.firstName = getUserProfileResponse.data!!.firstName
                    userAuthDetail.user!!.lastName = getUserProfileResponse.data!!.lastName
                    userAuthDetail.user!!.fullName =
                        getUserProfileResponse.data!!.fullName
                    PreferencesManager.getInstance(activity).putUserAuthDetail(
                        userAuthDetail
                    )
                }
                setData(getUserProfileResponse)
                // Reset after handling so the same reply is not applied again when the observer is
                // re-attached on a new view.
                loginViewModel.userLiveData.postValue(null)
            }

        }

        // Every error message from the view model is shown as a short toast.
        loginViewModel.showError.observe(viewLifecycleOwner) { err ->
            UiUtil.showToastS(err)
        }

        // Handles both success replies: with the code dialog showing it is a verified email or
        // phone change, otherwise it is the reply to a name and date-of-birth update.
        loginViewModel.onlyMsgResLiveData.observe(viewLifecycleOwner) { res: OnlyMessageResponse? ->
            if (res != null) {
                UiUtil.showToastL(res.message)
                if (otpDialog?.isShowing == true) {
                    otpDialog!!.dismiss()
                    // Update goes back to the inactive look because the verified value now equals
                    // the stored one.
                    setUpdateButtonState(false, binding.btnUpdate)
                    // Type 2 means the email was just verified: the stored email becomes the
                    // field's text and the check icon is removed.
                    if (EMAIL_PHONE_CHANGE_TYPE == 2) {
                        userProfileData?.data?.email = binding.etEmail.text.toString()
                        binding.textInputEmail.endIconMode = TextInputLayout.END_ICON_NONE
                        binding.textInputEmail.setError(null)
                        highlightInputLayout(binding.textInputEmail)
                    } else if (EMAIL_PHONE_CHANGE_TYPE == 1) {
                        // Type 1 stores the new number, mobileNo and the picker's plus-prefixed
                        // code, so the phone field no longer counts as changed.
                        if (userProfileData?.data != null) {
                            userProfileData?.data?.mobile = binding.etPhoneNo.text.toString()
                            mobileNo = binding.etPhoneNo.text.toString()
                            userProfileData?.data?.countryCode = binding.countryDialCodePicker.selectedCountryCodeWithPlus
                        }
                        binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                        binding.textInputPhone.setError(null)
                        highlightInputLayout(binding.textInputPhone)
                    }
                    if (EMAIL_PHONE_CHANGE_TYPE == 2) {
                        MoEAnalyticsHelper.setEmailId(requireActivity(), binding.etEmail.text.toString())
                    } else if (EMAIL_PHONE_CHANGE_TYPE == 1) {
                        // The mobile number is reported as the plus-prefixed country code directly
                        // followed by the field's digits, for example "+44" and "0123456789"
                        // become "+440123456789".
                        MoEAnalyticsHelper.setMobileNumber(requireActivity(), binding.countryDialCodePicker.selectedCountryCodeWithPlus + binding.etPhoneNo.text)
                    }
                    // Leaves the screen after an email verification only when it was opened with
                    // the newsletter flag.
                    if (EMAIL_PHONE_CHANGE_TYPE == 2) {
                        arguments?.let {
                            if (it.getBoolean(ARG_FROM_NEWSLETTER, false)) {
                                (activity as? BaseActivity)?.onBackPressed()
                            }
                        }
                    }
                } else {
                    // Profile-update branch: it saves the edited names into the stored auth detail
                    // and then goes back.
                    val userAuthDetail =
                        PreferencesManager.getInstance(context).userAuthDetail
                    if (userAuthDetail != null && userAuthDetail.user != null) {
                        userProfileData?.data?.let {
                            var fullName = ""
                            if (!TextUtils.isEmpty(binding.etFirstName.text)) {
                                fullName = binding.etFirstName.text.toString().trim()
                            }
                            if (!TextUtils.isEmpty(binding.etLastName.text)) {
                                fullName += " " + binding.etLastName.text.toString().trim()
                            }
                            // The analytics user name is only updated when a stored full name
                            // exists and differs, ignoring case, from "first last" built from the
                            // trimmed fields.
                            if (!TextUtils.isEmpty(it.fullName) && !it.fullName.equals(
                                            fullName,
                                            ignoreCase = true
                                    )
                            ) {
                                MoEAnalyticsHelper.setUserName(requireActivity(), fullName)
                            }
                        }
                        // Untrimmed field text is stored here, and fullName is rebuilt as first, a
                        // space, then last.
                        userAuthDetail.user!!.firstName = binding.etFirstName.text.toString()
                        userAuthDetail.user!!.lastName = binding.etLastName.text.toString()
                        userAuthDetail.user!!.fullName =
                            userAuthDetail.user!!.firstName + " " + userAuthDetail.user!!.lastName
                        PreferencesManager.getInstance(context).putUserAuthDetail(
                            userAuthDetail
                        )
                    }
                    (activity as BaseActivity?)!!.onBackPressed()
                }
                // Cleared so the reply is handled once.
                loginViewModel.onlyMsgResLiveData.postValue(null)
            }
        }

        // A send-code reply opens the code dialog for whichever field EMAIL_PHONE_CHANGE_TYPE
        // names; with type 0 no dialog opens but the reply is still cleared.
        loginViewModel.otpSentOnUpdate.observe(viewLifecycleOwner) { response: SendAndResendOtpResponse? ->
            if (response != null) {
                // Kept for verifyOtp and for the resend link.
                this.preAuthSessionId = response.preAuthSessionId
                if(EMAIL_PHONE_CHANGE_TYPE == 2) {
                    showOtpVerificationDialog(binding.etEmail.text.toString(), true)
                } else if(EMAIL_PHONE_CHANGE_TYPE == 1) {
                    showOtpVerificationDialog(binding.countryDialCodePicker.selectedCountryCodeWithPlus + binding.etPhoneNo.text, false)
                }
                loginViewModel.otpSentOnUpdate.postValue(null)
            }
        }

        // A true value signals a rejected session, and the fragment asks the host BaseActivity to
        // log out.
        loginViewModel.unAuthorizeSession.observe(viewLifecycleOwner) { unAuth: Boolean ->
            if (unAuth) {
                (activity as? BaseActivity)?.onLogout(true)
            }
        }

        // All eight fields share this fragment as their watcher, so any edit re-runs the Update
        // button check in afterTextChanged.
        binding.etFirstName.addTextChangedListener(this)
        binding.etLastName.addTextChangedListener(this)
        binding.countryCodeDropDown.addTextChangedListener(this)
        binding.etPhoneNo.addTextChangedListener(this)
        binding.etEmail.addTextChangedListener(this)
        binding.txtDOB.addTextChangedListener(this)
        binding.etPassword.addTextChangedListener(this)
        binding.etLocation.addTextChangedListener(this)

        // The picker's chosen millisecond value goes to onDobSelected.
        binding.txtDOB.setOnClickListener { v ->
            openDatePicker(v) { l -> this.onDobSelected(l) }
        }
        binding.btnUpdate.setOnClickListener {
            onUpdateClicked()
        }

        binding.btnCancel.setOnClickListener {
            (activity as BaseActivity?)!!.onBackPressed()
        }

        // Read once here and then kept current by the change listener.
        countryDialCode = binding.countryDialCodePicker.selectedCountryCode
        binding.countryDialCodePicker.setOnCountryChangeListener { updateCountryDialCode() }
        // From here on, text changes may enable Update.
        onScreenFirstLaunch = false
    }

    /**
     * Invoked by the picker's country-change listener.
     */
    private fun updateCountryDialCode() {
        countryDialCode = binding.countryDialCodePicker.selectedCountryCode
    }

    /**
     * Writes the date as dd/MM/yyyy in the default locale; onUpdateClicked later turns the same
     * text into a timestamp through UiUtil.getTimeStampFromDate.
     */
    private fun onDobSelected(l: Long?) {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.txtDOB.setText(sdf.format(l))
    }

    /**
     * Fills the form from a profile reply; setText fires afterTextChanged, so the Update state is
     * recomputed as each field is set.
     */
    fun setData(getUserProfileResponse: GetUserProfileResponse) {
        if (getUserProfileResponse.data != null) {
            val data = getUserProfileResponse.data
            binding.etFirstName.setText(data!!.firstName)
            binding.etLastName.setText(data.lastName)
            if (!TextUtils.isEmpty(data.email)) {
                binding.etEmail.setText(data.email)
                // Once an email is stored, its input layout is disabled and greyed, so a stored
                // email is shown but not typed over.
                binding.textInputEmail.isEnabled = false
                binding.etEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.email_disable_text_color))
            }
            var mobile: String? = data.mobile.toString()
            // Splits "+<1–4 digits><optional spaces><10 digits>", for example "+44 0123456789"
            // gives country "44" and number "0123456789"; anything else leaves both empty.
            val regex = """^\+(\d{1,4})\s*(\d{10})$""".toRegex()
            val matchResult = regex.find(mobile!!)

            val countryCode: String
            val phoneNumber: String

            if (matchResult != null) {
                countryCode = matchResult.groupValues[1]
                phoneNumber = matchResult.groupValues[2]
            } else {
                countryCode = ""
                phoneNumber = ""
            }
            mobile = phoneNumber
            // When the regex finds no country code, the picker falls back to 91.
            binding.countryDialCodePicker.setCountryForPhoneCode(countryCode.toIntOrNull() ?: 91)
            if (!TextUtils.isEmpty(data.mobile)) {
                val code = data.countryCode
                if (!TextUtils.isEmpty(code)) {
                    // When countryCode is set, the leading characters it covers are dropped from
                    // mobile, for example "+44" on "+440123456789" leaves "0123456789", and its
                    // digits after the plus then set the picker.
                    mobile = data.mobile?.substring(code!!.length)
                    Log.d(Companion.TAG, "setData   $mobile")
                    // Substring or integer parsing failures are only printed, leaving the picker
                    // as the regex set it.
                    try {
                        val cCode = code!!.substring(1)
                        if (!TextUtils.isEmpty(cCode)) {
                            binding.countryDialCodePicker.setCountryForPhoneCode(cCode.toInt())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mobileNo = mobile
                binding.etPhoneNo.setText(mobileNo)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Each field first gets its own validation feedback, then all fields together decide the
     * Update button state.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable == binding.etFirstName.editableText) {
            binding.etFirstName.error = null
        } else if (editable == binding.etLastName.editableText) {
            binding.etLastName.error = null
        } else if (editable == binding.etPhoneNo.editableText) {
            val len: Int = binding.etPhoneNo.text!!.length
            // A phone counts as valid with 10 to 12 characters that also match Patterns.PHONE; it
            // then shows a check icon that starts phone verification.
            if (!TextUtils.isEmpty(binding.etPhoneNo.text) && (10..12).contains(len) && Patterns.PHONE.matcher(binding.etPhoneNo.text.toString()).matches()) {
                // The last field that became valid sets the change type, so valid phone and email
                // edits in turn switch it back and forth.
                EMAIL_PHONE_CHANGE_TYPE = 1
                binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.textInputPhone.setEndIconDrawable(R.drawable.ic_check_circle)
                binding.textInputPhone.setError(null)
                binding.textInputPhone.isEnabled = true
                binding.textInputPhone.setBoxStrokeColor(ContextCompat.getColor(requireActivity(), R.color.email_verify))
                binding.textInputPhone.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.email_verify)))
                binding.textInputPhone.setEndIconOnClickListener { _ ->
                    sendPhoneVerification()
                }
            } else {
                binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                binding.textInputPhone.setError(null)
                highlightInputLayout(binding.textInputPhone)
            }
        } else if (editable == binding.etEmail.editableText) {
            if (!TextUtils.isEmpty(binding.etEmail.text) && Patterns.EMAIL_ADDRESS.matcher(
                    binding.etEmail.text.toString().trim()).matches()) {
                // A trimmed email that matches Patterns.EMAIL_ADDRESS shows the check icon, which
                // starts email verification.
                EMAIL_PHONE_CHANGE_TYPE = 2
                binding.textInputEmail.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.textInputEmail.setEndIconDrawable(R.drawable.ic_check_circle)
                binding.textInputEmail.isEnabled = true
                binding.textInputEmail.setBoxStrokeColor(ContextCompat.getColor(requireActivity(), R.color.email_verify))
                binding.textInputEmail.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.email_verify)))
                binding.textInputEmail.setEndIconOnClickListener { _ ->
                    sendEmailVerification()
                }
            } else {
                // The neutral look returns when the email is empty or invalid.
                binding.textInputEmail.endIconMode = TextInputLayout.END_ICON_NONE
                binding.textInputEmail.setError(null)
                highlightInputLayout(binding.textInputEmail)
            }
        } else if (editable == binding.txtDOB.editableText) {
            binding.textInputDob.setError(null)
        }
        // Update is active only when a profile is loaded and something differs from it.
        if (!onScreenFirstLaunch) {
            if (userProfileData != null && userProfileData!!.data != null) {
                // Null names become "" so that an empty field compared with a missing name does
                // not count as a change.
                if (userProfileData!!.data!!.firstName == null) {
                    userProfileData!!.data!!.firstName = ""
                }
                if (userProfileData!!.data!!.lastName == null) {
                    userProfileData!!.data!!.lastName = ""
                }
                if (userProfileData!!.data!!.dob == null) {
                    userProfileData!!.data!!.dob = 0L
                }
                // Name fields count as changed on any difference, while phone and email count only
                // when they differ and also pass the same validity checks used for the check
                // icons.
                if ((userProfileData!!.data!!.firstName != binding.etFirstName.text.toString()) || (userProfileData!!.data!!.lastName != binding.etLastName.text.toString()) || (mobileNo != binding.etPhoneNo.text.toString() && (10..12).contains(
                        binding.etPhoneNo.text!!.length) && Patterns.PHONE.matcher(
                        binding.etPhoneNo.text.toString()).matches()) || (userProfileData!!.data!!.email != binding.etEmail.text.toString() && Patterns.EMAIL_ADDRESS.matcher(
                        binding.etEmail.text.toString().trim()).matches())
                ) {
                    setUpdateButtonState(true, binding.btnUpdate)
                } else {
                    setUpdateButtonState(false, binding.btnUpdate)
                }
            } else {
                setUpdateButtonState(false, binding.btnUpdate)
            }
        } else {
            setUpdateButtonState(false, binding.btnUpdate)
        }
    }

    /**
     * Two paths: with no valid changed phone or email, it validates the form and sends a name and
     * date-of-birth update; otherwise it requests a code for the field that
     * EMAIL_PHONE_CHANGE_TYPE names.
     */
    private fun onUpdateClicked() {
        if (!((mobileNo != binding.etPhoneNo.text.toString() && (10..12).contains(binding.etPhoneNo.text!!.length) && Patterns.PHONE.matcher(binding.etPhoneNo.text.toString()).matches())
                || (userProfileData?.data?.email != binding.etEmail.text.toString() && Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString().trim()).matches()))) {
            // With both contact fields empty, nothing is sent.
            if (TextUtils.isEmpty(binding.etPhoneNo.text) && TextUtils.isEmpty(binding.etEmail.text)) {
                UiUtil.showToastS("Enter email or phone number")
            } else {
                val length = binding.etPhoneNo.text.toString().length
                // The three blocks cover phone only, email only and both; any invalid contact
                // shows a field error and stops before the update request.
                if (TextUtils.isEmpty(binding.etEmail.text) && !TextUtils.isEmpty(binding.etPhoneNo.text)) {
                    if (length < 10 || length > 12) {
                        binding.textInputPhone.error = "Enter valid phone number"
                        return
                    } else if (!Patterns.PHONE.matcher(binding.etPhoneNo.text.toString())
                            .matches()
                    ) {
                        binding.textInputPhone.error = "Enter valid phone number"
                        return
                    }
                }
                if (TextUtils.isEmpty(binding.etPhoneNo.text) && !TextUtils.isEmpty(binding.etEmail.text)) {
                    if (!isValidEmail(binding.etEmail.text)) {
                        binding.textInputEmail.error = "Enter valid email id"
                        return
                    }
                }
                if (!TextUtils.isEmpty(binding.etPhoneNo.text) && !TextUtils.isEmpty(binding.etEmail.text)) {
                    if (length < 10 || length > 12) {
                        binding.textInputPhone.error = "Enter valid phone number"
                        return
                    } else if (!Patterns.PHONE.matcher(binding.etPhoneNo.text.toString())
                            .matches()
                    ) {
                        binding.textInputPhone.error = "Enter valid phone number"
                        return
                    } else if (!isValidEmail(binding.etEmail.text)) {
                        binding.textInputEmail.error = "Enter valid email id"
                        return
                    }
                }
                // A blank first name blocks the update; the last name may be empty.
                if (TextUtils.isEmpty(binding.etFirstName.text)) {
                    binding.textInputFirstName.error = "First Name can't be empty"
                } else if (TextUtils.isEmpty(binding.etFirstName.text)) {
                    binding.textInputFirstName.error = "First Name can't be empty"
                } else {
                    // The date text, in the format onDobSelected writes, becomes the timestamp
                    // sent with the update.
                    val dob: String = binding.txtDOB.text.toString()
                    val timeStamp = UiUtil.getTimeStampFromDate(dob)
                    // Full name is sent as first name, a space and last name, so an empty last
                    // name leaves a trailing space.
                    val updateProfileParameter = UpdateProfileParameter(
                        null, timeStamp,
                        binding.etFirstName.text.toString() + " " + binding.etLastName.text.toString(),
                        binding.etFirstName.text.toString(), binding.etLastName.text.toString()
                    )
                    loginViewModel.updateUserProfile(activity, updateProfileParameter)
                }
            }
        } else {
            // Update is made inactive while the code request is pending.
            setUpdateButtonState(false, binding.btnUpdate)
            if (EMAIL_PHONE_CHANGE_TYPE == 2) {
                loginViewModel.sendVerificationCode(context, binding.etEmail.text.toString(), null)
            } else if(EMAIL_PHONE_CHANGE_TYPE == 1) {
                val phoneNumber = binding.countryDialCodePicker.selectedCountryCodeWithPlus + binding.etPhoneNo.text
                loginViewModel.sendVerificationCode(context, null, phoneNumber)
            }
        }
    }

    /**
     * Only the background, the text colour and isClickable change; the click listener stays
     * attached in both states.
     */
    private fun setUpdateButtonState(enabled: Boolean, button: AppCompatButton) {
        if (enabled) {
            button.background = context?.getDrawable(R.drawable.continue_btn)
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            button.isClickable = true
        } else {
            button.background = context?.getDrawable(R.drawable.continue_btn_disable)
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey))
            button.isClickable = false
        }
    }

    /**
     * Builds a fresh non-cancelable dialog per send-code reply, wires the six code boxes, SMS
     * auto-fill and the resend countdown, then shows it and starts the timer.
     */
    private fun showOtpVerificationDialog(editTextData: String, emailChange: Boolean) {
        otpDialog = Dialog(requireContext())
        otpDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        otpDialog!!.setCancelable(false)
        otpDialog!!.setContentView(R.layout.otp_verification_dialog)
        val window = otpDialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Reset because the counter lives on the fragment and is shared by every dialog it opens.
        otpLength = 0

        val btnCancel = otpDialog!!.findViewById<AppCompatButton>(R.id.btnCancel)
        val txtTitle = otpDialog!!.findViewById<AppCompatTextView>(R.id.txtTitle)
        val resend = otpDialog!!.findViewById<AppCompatTextView>(R.id.resend)
        // The resend link stays disabled until OtpCountDownTimer.onFinish enables it.
        resend.isClickable = false //This will disable the resend text
        val btnContinue = otpDialog!!.findViewById<AppCompatButton>(R.id.btnContinue)
        val progress = otpDialog!!.findViewById<ProgressBar>(R.id.otp_progress)
        val txtEmailPhone = otpDialog!!.findViewById<AppCompatTextView>(R.id.txtEmailPhone)

        val editTextOtp1 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_1)
        val editTextOtp2 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_2)
        val editTextOtp3 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_3)
        val editTextOtp4 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_4)
        val editTextOtp5 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_5)
        val editTextOtp6 = otpDialog!!.findViewById<AppCompatEditText>(R.id.otp_6)
        // Each box moves focus to the next one when it is filled; together they maintain otpLength
        // and the Continue button's look.
        editTextOtp1.editTextListener(editTextOtp2, btnContinue)
        editTextOtp2.editTextListener(editTextOtp3, btnContinue)
        editTextOtp3.editTextListener(editTextOtp4, btnContinue)
        editTextOtp4.editTextListener(editTextOtp5, btnContinue)
        editTextOtp5.editTextListener(editTextOtp6, btnContinue)

        // The last box has no next box, so filling it only updates the count and button.
        editTextOtp6.editTextListener(null, btnContinue)

        // Backspace on an empty box clears the previous box and moves focus back; the first box
        // has no previous box.
        editTextOtp1.setOnKeyListener(GenericKeyEvent(editTextOtp1, null))
        editTextOtp2.setOnKeyListener(GenericKeyEvent(editTextOtp2, editTextOtp1))
        editTextOtp3.setOnKeyListener(GenericKeyEvent(editTextOtp3, editTextOtp2))
        editTextOtp4.setOnKeyListener(GenericKeyEvent(editTextOtp4, editTextOtp3))
        editTextOtp5.setOnKeyListener(GenericKeyEvent(editTextOtp5, editTextOtp4))
        editTextOtp6.setOnKeyListener(GenericKeyEvent(editTextOtp6, editTextOtp5))

        // A new receiver is created and registered per dialog and is unregistered in the dismiss
        // listener.
        val smsBroadcastReceiver = LoginSMSBroadcastReceiver()
        //Check if the android version is greater than TIRAMISU then Register the otp receiver with RECEIVER_EXPORTED constant
        //else without constant
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SmsRetriever.SEND_PERMISSION restricts delivery to senders that hold that
            // permission; the overload that takes receiver flags exists only from API 33.
            context?.registerReceiver(
                smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null
            )
        }

        //Set a callback to get the otp
        smsBroadcastReceiver.setOTPListener(
            OtpReceiveListener(
                editTextOtp1,
                editTextOtp2,
                editTextOtp3,
                editTextOtp4,
                editTextOtp5,
                editTextOtp6,
                btnContinue
            )
        )

        //Start the SMS Retriever Client that will start searching for incoming sms
        val client = context?.let { SmsRetriever.getClient(it) }
        // Without a context no client is created and no retrieval starts, so the code can only be
        // typed.
        val task = client?.startSmsRetriever()

        //Task to handle Failure and Success when the client is started
        task?.addOnSuccessListener {
            Log.i("OTP from sms ", "SmsRetriever: started successfully")
        }
        task?.addOnFailureListener {
            it.printStackTrace()
        }

        // Focus goes to the first box 100 ms after this call.
        editTextOtp1.postDelayed({
            editTextOtp1.requestFocus()
        }, 100)

        if (emailChange) txtTitle.text = getString(R.string.verify_email)

        // Created here but only started after show(), at the end of this method.
        otpTimer = OtpCountDownTimer(resend, this, editTextOtp1, editTextOtp2, editTextOtp3, editTextOtp4, editTextOtp5, editTextOtp6)

        // This runs whenever the dialog is dismissed, including through dismiss().
        otpDialog!!.setOnDismissListener {
            //Unregister the broadcast receiver
            otpTimer?.cancel()
            // Runs for every way the dialog closes, so the receiver is always unregistered once
            // the dialog has been shown.
            context?.unregisterReceiver(smsBroadcastReceiver)
        }

        // Dismissing the dialog also runs the dismiss listener, which cancels the timer again and
        // unregisters the receiver.
        btnCancel.setOnClickListener {
            otpTimer?.cancel()
            otpDialog!!.dismiss()
        }

        btnContinue.setOnClickListener {
            verifyOtp(editTextOtp1, editTextOtp2, editTextOtp3, editTextOtp4, editTextOtp5, editTextOtp6)
        }

        txtEmailPhone.movementMethod = LinkMovementMethod.getInstance()

        // The clickable part closes the dialog and focuses the email or phone field so it can be
        // corrected.
        val clickableSpan = OtpClickableSpan(this,emailChange)

        // The shown address or number followed by a space and the edit label.
        val fullText = "$editTextData ${activity?.resources?.getString(R.string.action_edit)}"
        val spannableString = SpannableString(fullText)
        // The span covers only the last four characters of the text.
        spannableString.setSpan(clickableSpan, fullText.length - 4, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        txtEmailPhone.text = spannableString

        // Shown before the timer starts, so the first tick updates a visible view.
        otpDialog!!.show()

        // Start the Countdown Timer
        otpTimer?.start()
    }

    /**
     * A code is only requested when no number is stored or the field differs from mobileNo.
     */
    private fun sendPhoneVerification() {
        // This expression checks if the mobile number has been changed or not.
        if (TextUtils.isEmpty(mobileNo) || mobileNo != binding.etPhoneNo.text.toString()) {
            val phoneNumber = binding.countryDialCodePicker.selectedCountryCodeWithPlus + binding.etPhoneNo.text
            loginViewModel.sendVerificationCode(context, null, phoneNumber)
        }
    }

    /**
     * No code is requested when the field equals a non-empty stored email.
     */
    private fun sendEmailVerification() {
        if (userProfileData?.data != null && !TextUtils.isEmpty(userProfileData?.data?.email) && (userProfileData?.data?.email == binding.etEmail.text.toString())) {
            return
        }
        loginViewModel.sendVerificationCode(context, binding.etEmail.text.toString(), null)
    }

    /**
     * Restores the neutral box and hint colours after a check icon is removed.
     */
    private fun highlightInputLayout(textInputLayout: TextInputLayout) {
        textInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireActivity(), R.color.text_input_layout_highlight_box))
        textInputLayout.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.text_input_hint_color)))
    }

    /**
     * Sends the six boxes' digits with preAuthSessionId for checking; the reply arrives through
     * onlyMsgResLiveData.
     */
    private fun verifyOtp(
        editTextOtp1: AppCompatEditText,
        editTextOtp2: AppCompatEditText,
        editTextOtp3: AppCompatEditText,
        editTextOtp4: AppCompatEditText,
        editTextOtp5: AppCompatEditText,
        editTextOtp6: AppCompatEditText,
    ) {
        // Concatenated in box order, so empty boxes simply shorten the code.
        val otp = editTextOtp1.text.toString() + editTextOtp2.text.toString() + editTextOtp3.text.toString() +
                editTextOtp4.text.toString() + editTextOtp5.text.toString() + editTextOtp6.text.toString()
        // Only an entirely empty code is skipped.
        if (!TextUtils.isEmpty(otp)) {
            val verifyOtpParameter = VerifyOtpParameter(otp.toInt(), preAuthSessionId)
            loginViewModel.verifyVerificationCode(context, verifyOtpParameter)
        }
    }

    /**
     * Extension that attaches an EditTextListener linking this box to the next one and to the
     * Continue button.
     */
    private fun AppCompatEditText.editTextListener(nextEditField: AppCompatEditText?, button: AppCompatButton) {
        this.addTextChangedListener(EditTextListener(this, nextEditField, this@UserProfileFragment, button))
    }

    /**
     * Per-box watcher that moves focus forward and keeps the fragment's otpLength in step with the
     * number of filled boxes.
     */
    class EditTextListener(
        private val currentEditText: AppCompatEditText,
        private val nextEditText: AppCompatEditText?,
        private val fragment: UserProfileFragment,
        private val button: AppCompatButton
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * One character counts a box as filled and moves focus on. Going from one character to
         * any other length counts as a removal. Programmatic setText from OtpReceiveListener also
         * lands here.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = currentEditText.text.toString()
            // Length before the edit is current length minus inserted plus removed; typing "5"
            // into an empty box gives 1 - 1 + 0 = 0, and deleting it gives 0 - 0 + 1 = 1.
            val wasFilled = (s?.length ?: 0) - count + before == 1
            // A box holding one character counts as filled; replacing one character with another
            // (before 1, count 1, length 1) keeps the count unchanged.
            if (text.length == 1) {
                nextEditText?.apply {
                    currentEditText.clearFocus()
                    requestFocus()
                    isCursorVisible = true
                }
                // Counted only when the box was not already filled, so a replacement does not
                // double count.
                if (!wasFilled) {
                    fragment.otpLength = fragment.otpLength + 1
                }
            } else if (wasFilled) {
                fragment.otpLength = fragment.otpLength - 1
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Continue takes the active look only when all six boxes are counted as filled.
            if (fragment.otpLength == 6) {
                fragment.setUpdateButtonState(true, button)
            } else {
                fragment.setUpdateButtonState(false, button)
            }
        }
    }

    /**
     * Runs 60 seconds with one tick per second; ticks show the remaining time on the resend view
     * and the finish turns it into a clickable resend link.
     */
    class OtpCountDownTimer(
        private val resendView: AppCompatTextView,
        private val fragment: UserProfileFragment,
        private val otpField1: AppCompatEditText,
        private val otpField2: AppCompatEditText,
        private val otpField3: AppCompatEditText,
        private val otpField4: AppCompatEditText,
        private val otpField5: AppCompatEditText,
        private val otpField6: AppCompatEditText,
    ) : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Keeps the link disabled and plain-looking on every tick, even after an earlier
            // resend.
            resendView.isClickable = false
            fragment.activity?.let {
                resendView.setTextColor(ContextCompat.getColor(it, R.color.body_text_1))
            }
            resendView.paintFlags = Paint.DITHER_FLAG
            // millisUntilFinished is the milliseconds left. For example, 9500 gives 9, which is shown as "00:09".
            val time: Long = millisUntilFinished / 1000L
            // Seconds are padded to two digits, for example 42000 ms gives 42 and "00:42".
            val timerText = if (time < 10) "0$time" else "$time"
            resendView.text = fragment.activity?.resources?.getString(R.string.resend_otp_in, "00:$timerText")
        }

        /**
         * Does nothing if the fragment is no longer attached to an activity.
         */
        override fun onFinish() {
            fragment.activity?.let {
                resendView.apply {
                    isClickable = true
                    setTextColor(ContextCompat.getColor(it, R.color.action_bnt_text_color))
                    paintFlags = 0
                    // Flags are cleared first, so only the underline is left set.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = fragment.activity?.resources?.getString(R.string.resend)
                    // Resends with the current session id; the reply arrives through
                    // otpSentOnUpdate, which opens a new dialog.
                    setOnClickListener {
                        fragment.loginViewModel.resendOtp(fragment.preAuthSessionId, fragment.activity)
                    }
                }
            }
        }

    }

    /**
     * Edit link inside the code dialog that returns the user to the email or phone field.
     */
    class OtpClickableSpan(
        private val fragment: UserProfileFragment,
        private val emailChange: Boolean,
    ) : ClickableSpan() {
        /**
         * Cancels the countdown, closes the dialog and then focuses the chosen field.
         */
        override fun onClick(widget: View) {
            fragment.apply {
                otpTimer?.cancel()
                otpDialog!!.dismiss()
                if (emailChange) {
                    // The focus request runs 100 ms later, after dismiss() has returned.
                    binding.etEmail.postDelayed({
                        binding.etEmail.isFocusableInTouchMode = true
                        binding.etEmail.isFocusable = true
                        binding.etEmail.requestFocus()
                    }, 100)
                } else {
                    binding.etPhoneNo.postDelayed({
                        binding.etPhoneNo.isFocusableInTouchMode = true
                        binding.etPhoneNo.isFocusable = true
                        binding.etPhoneNo.requestFocus()
                    }, 100)
                }
            }
        }

        /**
         * Keeps the default link drawing but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

    }

    /**
     * Receives the code read from an SMS and fills the six boxes with it.
     */
    class OtpReceiveListener(
        private val otpField1: AppCompatEditText,
        private val otpField2: AppCompatEditText,
        private val otpField3: AppCompatEditText,
        private val otpField4: AppCompatEditText,
        private val otpField5: AppCompatEditText,
        private val otpField6: AppCompatEditText,
        private val submitButton: AppCompatButton
    ): LoginSMSBroadcastReceiver.OTPReceiveListener {
        override fun onOTPReceived(otp: String?) {
            Log.i("OTP Dialog", "OTP from sms received")
            if(!otp.isNullOrEmpty()) {
                val otpCharArray = otp.toCharArray()
                // Only a six-character code is used; any other length leaves the boxes as they
                // are.
                if (otpCharArray.size == 6) {
                    otpField1.setText("" + otpCharArray[0])
                    otpField2.setText("" + otpCharArray[1])
                    otpField3.setText("" + otpCharArray[2])
                    otpField4.setText("" + otpCharArray[3])
                    otpField5.setText("" + otpCharArray[4])
                    otpField6.setText("" + otpCharArray[5])
                    // Each setText above has already passed through EditTextListener; the click
                    // then runs verifyOtp.
                    submitButton.performClick()
                }
            }
        }

    }

    /**
     * Backspace handler that moves focus back across the code boxes.
     */
    class GenericKeyEvent(
        private val currentView: EditText,
        private val previousView: EditText?
    ) : View.OnKeyListener {

        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {//This function is set on the current textfield
            if (event?.action == KeyEvent.ACTION_DOWN) {//Take action when key is pressed down on any textfield
                if (keyCode == KeyEvent.KEYCODE_DEL) {//When the backspace key is pressed check if the value in the field is empty
                    //If current view is the first digit then return
                    if (currentView.id == R.id.otp_1)
                        return false
                    // The first box has returned before this point, so every box that reaches here
                    // has a non-null previous view.
                    if (currentView.text.isEmpty()) {
                        previousView!!.text = null
                        previousView.requestFocus()
                        // Consumes the key so the cleared previous box is not edited a second
                        // time.
                        return true
                    }
                    return false
                }
            }
            return false
        }

    }
}
