/*
 * Shows a dialog that collects a full name plus either a phone number or an e-mail, choosing which
 * from the stored sign-up method. The fragment is its own TextWatcher: each edit of the contact
 * field is checked, and a well-formed value gets a check end icon, which is also the only thing
 * that enables the submit button. On submit the name and contact are checked again, packed into a
 * CreateProfileParameter and handed to the view model. The view model's profile state LiveData
 * comes back through handleProfileState, which hides progress and shows a one-time error toast.
 */
package com.velvino.core.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentCreateProfileBinding
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.isValidEmail
import com.velvino.core.utils.isValidMobile

class CreateProfileFragment : DialogFragment(), TextWatcher {

    private var _binding: FragmentCreateProfileBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView has assigned _binding throws a
     * NullPointerException.
     */
    private val binding: FragmentCreateProfileBinding get() = _binding!!
    val viewModel: LoginFragmentViewModel by viewModels()
    /**
     * Holds the picker's selected country code; it is set once when the view is built and again by
     * updateCountryDialCode on every country change.
     */
    private var countryDialCode = ""
    /**
     * Read from preferences in onCreateView; while it is empty the contact field keeps its layout
     * defaults and validateAndSubmit never sends anything.
     */
    private var signedUpWith = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.triggerEventToView.observe(this) { }
        // handleProfileState reads binding, so each state update it receives relies on
        // onCreateView having already run.
        viewModel.uiStateProfile.observe(this) { handleProfileState(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateProfileBinding.inflate(inflater,container,false)
        val root = binding.root
        binding.viewModel =  viewModel
        // Submit starts disabled; only afterTextChanged turns it on once the contact field holds a
        // well-formed value.
        setSubmitEnabled(false)
        signedUpWith = PreferencesManager.getInstance(activity).signedUpWith
        if (!TextUtils.isEmpty(signedUpWith)) {
            // Users who did not sign up by phone are asked for a phone number, the others for an e-mail
            if (signedUpWith != "phone") {
                binding.textInputPhone.hint = getString(R.string.phone_number)
                binding.iconCountryCodeLayout.visibility = View.VISIBLE
                binding.countryCodeLayout.visibility = View.VISIBLE
                binding.iconLayout.visibility = View.VISIBLE
                binding.imvPhoneMail.setImageResource(R.drawable.ic_phone)
                binding.viewIcon.visibility = View.VISIBLE
                // The custom end icon set here does not by itself enable submitting, because
                // setSubmitEnabled is only re-evaluated from afterTextChanged.
                binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.etPhoneNo.inputType = InputType.TYPE_CLASS_PHONE
            } else {
                binding.textInputPhone.hint = getString(R.string.email_id)
                binding.iconCountryCodeLayout.visibility = View.VISIBLE
                binding.countryCodeLayout.visibility = View.GONE
                binding.iconLayout.visibility = View.VISIBLE
                binding.imvPhoneMail.setImageResource(R.drawable.ic_email_24)
                binding.etPhoneNo.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        // The fragment passes itself as the watcher, so afterTextChanged must check which Editable
        // changed.
        binding.etPhoneNo.addTextChangedListener(this)
        binding.txvSubmit.setOnClickListener {
            validateAndSubmit(this)
        }
        countryDialCode = binding.countryDialCodePicker.selectedCountryCode
        binding.countryDialCodePicker.setOnCountryChangeListener {
            updateCountryDialCode(this)
        }
        return root
    }

    /**
     * Reports this screen as "Sign Up" to analytics and clears the navigation title each time it
     * becomes visible.
     */
    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Sign Up")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        MarfeelAnalyticsHandler.trackScreen("Sign Up")
    }

    override fun onPause() {
        super.onPause()
        // Records "Sign Up" as the pending recirculation source so the screen shown next can be
        // attributed to it.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Sign Up")
    }

    private fun validateAndSubmit(fragment: CreateProfileFragment) {
        // A name counts as valid when it has at least one non-whitespace character.
        val isValidName = binding.etName.text?.trim().isNullOrBlank().not()
        if(!isValidName) {
            binding.textInputName.error = getString(R.string.enter_valid_name)
        }
        // Stays false when signedUpWith is empty, so no request is made in that case.
        var isValid = false
        if (isValidName) {
            if (!TextUtils.isEmpty(signedUpWith)) {
                // Only the exact value "email" checks the field as a mobile number; any other
                // non-empty value checks it as an e-mail.
                if (signedUpWith == "email") {
                    isValid = isValidMobile(binding.etPhoneNo.text?.trim().toString())
                    if (!isValid) {
                        binding.textInputPhone.error = getString(R.string.please_enter_valid_phone_number)
                    }
                } else {
                    isValid = isValidEmail(binding.etPhoneNo.text?.trim().toString())
                    if (!isValid) {
                        setPhoneInputErrorColors()
                        binding.textInputPhone.error = getString(R.string.anonymous_enter_validmailid)
                    }
                }
            }
            if (isValid && !TextUtils.isEmpty(signedUpWith)) {
                val data = if (signedUpWith == "email") {
                    // The mobile is the picker's code with its plus sign followed by the typed
                    // text, e.g. "+44" and "7700900123" give "+447700900123". Whitespace runs in
                    // the name collapse to one space and the ends are trimmed, so "  Ana   Maria "
                    // becomes "Ana Maria".
                    CreateProfileParameter(
                        mobile = (binding.countryDialCodePicker.selectedCountryCodeWithPlus) + binding.etPhoneNo.text.toString(),
                        fullName = binding.etName.text.toString().replace(Regex("\\s+"), " ").trim()
                    )
                } else {
                    CreateProfileParameter(
                        fullName = binding.etName.text.toString().replace(Regex("\\s+"), " ").trim(),
                        email = binding.etPhoneNo.text.toString()
                    )
                }
                // The request is left to the view model; its outcome comes back through
                // uiStateProfile to handleProfileState.
                viewModel.onCreateProfile(fragment.activity, data)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        with(binding) {
            // Ignores any Editable other than the contact field's own.
            if (editable == etPhoneNo.editableText) {
                // A well-formed phone number or e-mail gets the check icon, which also enables submitting
                if (signedUpWith != "phone") {
                    // A phone value passes only with 10 to 12 characters inclusive that also match
                    // Patterns.PHONE, e.g. "9876543210" (10) passes while a 13-character value
                    // fails.
                    val length = etPhoneNo.text!!.length
                    if (!TextUtils.isEmpty(etPhoneNo.text) && length >= 10 && length < 13 && Patterns.PHONE.matcher(
                            etPhoneNo.text.toString()
                        ).matches()
                    ) {
                        binding.iconCountryCodeLayout.visibility = View.VISIBLE
                        binding.countryCodeLayout.visibility = View.VISIBLE
                        binding.iconLayout.visibility = View.VISIBLE
                        binding.imvPhoneMail.setImageResource(R.drawable.ic_phone)
                        binding.viewIcon.visibility = View.VISIBLE
                        binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        // Applies the email_verify colour to the box stroke and hint as the
                        // styling for an accepted value.
                        setPhoneInputErrorColors()
                        binding.textInputPhone.setEndIconDrawable(R.drawable.ic_check_circle)
                        binding.textInputPhone.error = null
                        binding.textInputPhone.isEnabled = true
                    } else {
                        // A rejected value drops the end icon, which keeps submit disabled, and
                        // clears any error left by an earlier submit while the user is still
                        // typing.
                        binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                        highlightPhoneInput()
                        binding.textInputPhone.error = null
                    }
                } else {
                    val patternEmail = Patterns.EMAIL_ADDRESS
                    // The e-mail is trimmed before matching, so surrounding spaces do not reject
                    // an otherwise valid address.
                    if (!TextUtils.isEmpty(etPhoneNo.text) && patternEmail.matcher(etPhoneNo.text.toString().trim()).matches()) {
                        setPhoneInputErrorColors()
                        binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.textInputPhone.setEndIconDrawable(R.drawable.ic_check_circle)
                        binding.textInputPhone.isEnabled = true
                    } else {
                        binding.textInputPhone.endIconMode = TextInputLayout.END_ICON_NONE
                        highlightPhoneInput()
                        binding.textInputPhone.error = null
                    }
                }
                // The end icon mode is the single validity signal: custom means the value was
                // accepted above.
                setSubmitEnabled(binding.textInputPhone.endIconMode == TextInputLayout.END_ICON_CUSTOM)
            }
        }
    }

    fun setPhoneInputErrorColors() {
        binding.textInputPhone.boxStrokeColor =
            ContextCompat.getColor(requireActivity(), R.color.email_verify)
        binding.textInputPhone.hintTextColor =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.email_verify))
    }

    /**
     * The button stays in the layout and is toggled through clickability and a swapped background;
     * if the fragment has no context the background is set to null.
     */
    fun setSubmitEnabled(enable: Boolean) {
        if (enable) {
            binding.txvSubmit.background = context?.getDrawable(R.drawable.continue_btn)
            binding.txvSubmit.isClickable = true
        } else {
            binding.txvSubmit.background = context?.getDrawable(R.drawable.continue_btn_disable)
            binding.txvSubmit.isClickable = false
        }
    }

    fun highlightPhoneInput() {
        binding.textInputPhone.boxStrokeColor =
            ContextCompat.getColor(requireActivity(), R.color.text_input_layout_highlight_box)
        binding.textInputPhone.hintTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_input_layout_highlight_box
            )
        )
    }

    /**
     * A null state is ignored. Progress is only ever hidden here, never shown. The error is
     * consumed before the toast so a redelivered state does not repeat it, and the toast is always
     * the network timeout text whatever the error holds. A success is only marked consumed;
     * nothing else happens in this fragment.
     */
    private fun handleProfileState(
        fragment: CreateProfileFragment,
        state: LoginFragmentViewModel.UIModelProfile?,
    ) {
        if (state == null) return
        if (!state.showProgress) {
            fragment.binding.loginProgress
                .visibility = View.GONE
        }
        if (state.showError?.consumed == false) {
            val error = state.showError?.consume()
            error?.let {
                UiUtil.showToastS(fragment.getString(R.string.network_timeout_msg))
            }
        }
        state.showSuccess?.let {
            if (!it.consumed) {
                it.consume()
            }
        }
    }

    /**
     * Keeps countryDialCode in step with the picker after the user changes country.
     */
    private fun updateCountryDialCode(fragment: CreateProfileFragment) {
        countryDialCode = fragment.binding.countryDialCodePicker.selectedCountryCode
    }
}
