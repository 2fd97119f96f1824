/*
 * Shows a login form after a quiz or before a survey, where the user gives a name, email and phone
 * before going on. onViewCreated reads the arguments, picks the "loginform" entry from the quiz
 * response, styles the page from it and prefills the fields from the stored user. Tapping play
 * checks the fields the config marks as required and the terms box, then either opens
 * SurveyFragment with the entered details or posts the form and score through QuizRepository.
 * onSuccess stores the score in the played-quiz map and opens QuizEndPageFragment, while onError
 * restores the button. The binding must exist before any of these run.
 */
package com.velvino.core.quiz.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentQuizLoginFormBinding
import com.velvino.core.login.LoginFragment
import com.velvino.core.quiz.model.Field
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.model.Result
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getBgColorQuiz
import com.velvino.core.utils.getParcelableCompat
import com.velvino.core.utils.getResponseFromType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizLoginFormFragment : BaseFragment(), View.OnClickListener {
    /**
     * Handles taps from the play, login and close buttons. Only views whose listener onViewCreated
     * set to this fragment reach here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPlay -> {
                // With no response, every check below is skipped, including the terms checkbox,
                // and the flow goes straight to the survey or post step.
                if (response != null) {
                    // Recomputes result from the response on each tap, so the required flags come
                    // from the current loginform entry.
                    result = getResponseFromType("loginform", response!!.results)
                    val fields = result?.fields
                    if (isFieldRequired("name", fields)) {
                        // Whitespace-only input counts as empty because of the trim.
                        if (TextUtils.isEmpty(binding.editName.text.trim())) {
                            UiUtil.showToastS(getString(R.string.error_msg_name))
                            return
                        }
                    }

                    // Email is checked first for presence and then for format, and both failures
                    // show the same message. For example, "a@b" fails Patterns.EMAIL_ADDRESS
                    // because the domain has no dot.
                    if (isFieldRequired("email", fields)) {
                        if (TextUtils.isEmpty(binding.editEmail.text.trim())) {
                            UiUtil.showToastS(getString(R.string.error_msg_email))
                            return
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.editEmail.text.toString().trim())
                                .matches()
                        ) {
                            UiUtil.showToastS(getString(R.string.error_msg_email))
                            return
                        }
                    }

                    // The phone follows the same two-step check against Patterns.PHONE. A field
                    // that is not required is never checked, even if what was typed is malformed.
                    if (isFieldRequired("phone", fields)) {
                        if (TextUtils.isEmpty(binding.editPhone.text.trim())) {
                            UiUtil.showToastS(getString(R.string.error_msg_phone))
                            return
                        } else if (!Patterns.PHONE.matcher(binding.editPhone.text.toString().trim()).matches()) {
                            UiUtil.showToastS(getString(R.string.error_msg_phone))
                            return
                        }
                    }

                    // The terms box is checked last, whatever the field config says.
                    if (!binding.checkboxTerms.isChecked) {
                        UiUtil.showToastS(getString(R.string.error_msg_tc))
                        return
                    }
                }
                // The survey path makes no network call and leaves the play button enabled.
                if (isFromSurvey) {
                    val activity = quizPlayActivity
                    if (activity != null) {
                        // Tells the activity whether the user gave a name or a valid email or phone
                        val hasContact = if (!TextUtils.isEmpty(binding.editName.text)) {
                            true
                        } else if (!TextUtils.isEmpty(binding.editEmail.text) &&
                            Patterns.EMAIL_ADDRESS.matcher(binding.editEmail.text.toString().trim())
                                .matches()
                        ) {
                            true
                        } else if (!TextUtils.isEmpty(binding.editPhone.text)) {
                            Patterns.PHONE.matcher(binding.editPhone.text.toString().trim()).matches()
                        } else {
                            false
                        }
                        activity.setContactProvided(hasContact)
                    }
                    // Passes the trimmed entries even when they are empty, or malformed in an
                    // optional field.
                    val fragment = SurveyFragment.newInstance(
                        this.mNavPosition,
                        this.mSectionPos,
                        "",
                        this.response,
                        binding.editName.text.toString().trim(),
                        binding.editEmail.text.toString().trim(),
                        binding.editPhone.text.toString().trim(),
                        false
                    )

                    FragmentHelper.replaceAndAddToBackStack(getActivity(), R.id.container, fragment, "")
                } else {
                    // The button stays disabled until onSuccess or onError re-enables it, so
                    // repeated taps cannot start a second post while one is running.
                    binding.btnPlay.isEnabled = false
                    // This outer coroutine only shows the progress bar and calls postXmlApiCall,
                    // which starts its own coroutine in the view lifecycle scope.
                    lifecycleScope.launch {
                        binding.progressBar.visibility = View.VISIBLE
                        postXmlApiCall()
                    }
                }
            }

            R.id.btnLogin -> {
                // mNavPosition is read from the field, which is never filled from the arguments.
                val fragment2 = LoginFragment.newInstance(this.mNavPosition, -1, "", "")
                FragmentHelper.replaceAndAddToBackStack(getActivity(), R.id.container, fragment2, null)
            }

            R.id.btnClose -> {
                activity?.finish()
            }
        }
    }

    /**
     * _binding is assigned in onCreateView. Reading binding before then throws through the !! in
     * the getter.
     */
    private var _binding: FragmentQuizLoginFormBinding? = null
    private val binding: FragmentQuizLoginFormBinding
        get() = _binding!!
    /**
     * The loginform entry of response. It is set in onViewCreated and set again on each play tap.
     */
    private var result: Result? = null
    /**
     * quizId, quizScore and quizAnswersList are filled from the arguments in onViewCreated and
     * sent unchanged to QuizRepository and QuizEndPageFragment. quizId is also the key in the
     * played-quiz map.
     */
    var quizId: String = ""
    var quizScore: String = ""
    var quizAnswersList: String = ""
    private var response: QuizResponse? = null
    /**
     * Not among the arguments, so it keeps 0 when passed on to SurveyFragment and LoginFragment.
     */
    private var mNavPosition: Int = 0
    private var mSectionPos: Int = 0
    private var isFromSurvey: Boolean = false
    /**
     * Set by a safe cast in onViewCreated, so it is null when the host activity is not a
     * QuizPlayActivity. The tracking title then uses empty titles and the survey branch skips
     * setContactProvided.
     */
    var quizPlayActivity: QuizPlayActivity? = null

    companion object {
        /**
         * The keys written here are the ones onViewCreated reads back. A null answerList comes
         * back as "", because Bundle.getString with a default returns the default for a null
         * value.
         */
        fun newInstance(
            quizId: String,
            result: QuizResponse?,
            score: String,
            answerList: String?,
            isFromSurvey: Boolean,
            mSectionPos: Int
        ): QuizLoginFormFragment {
            val args = Bundle()
            args.putParcelable("quiz_response", result)
            args.putString("quiz_id", quizId)
            args.putString("score", score)
            args.putString("quiz_answers", answerList)
            args.putBoolean("from_survey", isFromSurvey)
            args.putInt("section_position", mSectionPos)
            val fragment = QuizLoginFormFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Matches field names case-insensitively and returns the required flag of the first match,
         * or false when that flag is null. A null or empty list, or no match, gives false.
         * Example: a list with Email marked required gives true for "email".
         */
        private fun isFieldRequired(displayName: String, fieldList: List<Field?>?): Boolean {
            if (fieldList != null && !fieldList.isEmpty()) {
                for (field in fieldList) {
                    if (!TextUtils.isEmpty(field?.name) && field?.name.equals(displayName, true)) {
                        return field?.required ?: false
                    }
                }
            }
            return false
        }

        // Colours the trailing asterisk of a required field's hint red
        private fun setAsteriskHint(hint: String, editText: android.widget.EditText) {
            // Expects a non-empty hint whose last character is the asterisk, because the red span
            // covers only index length - 1 to length.
            val spannable = android.text.SpannableString(hint)
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(android.graphics.Color.RED),
                hint.length - 1,
                hint.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            editText.hint = spannable
        }
    }

    /**
     * Holds the fragment so that a tap on the terms text calls openExternalLinks with the
     * configured link.
     */
    private class HyperlinkSpan(private val fragment: QuizLoginFormFragment, private val link: String) : ClickableSpan() {
        override fun onClick(textView: View) {
            fragment.openExternalLinks(link)
        }

        /**
         * Underlining is forced on after the default link styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    /**
     * Writes the loaded drawable straight into loginPage. onLoadCleared does nothing, so the last
     * drawable stays as the background after Glide clears the request.
     */
    private class PageBackgroundTarget(private val fragment: QuizLoginFormFragment) : CustomTarget<Drawable>() {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            fragment.binding.loginPage.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Works like PageBackgroundTarget, but for loginLayout, which receives the rounded popup
     * image.
     */
    private class PopupBackgroundTarget(private val fragment: QuizLoginFormFragment) : CustomTarget<Drawable>() {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            fragment.binding.loginLayout.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    // Screen title used for analytics
    private fun buildTrackingTitle(): String {
        // Example: a survey whose activity title is "Food" gives "Survey Login - Food". With no
        // activity, the quiz flow gives "Quiz Login - ".
        val activity = quizPlayActivity
        return if (isFromSurvey) "Survey Login - ${activity?.surveyTitle ?: ""}"
        else "Quiz Login - ${activity?.quizTitle ?: ""}"
    }

    // Sends the login form and quiz result on a background thread
    private fun postXmlApiCall() {
        // This runs in the view lifecycle scope, so destroying the view cancels it. Only the
        // request itself runs on the IO dispatcher; results are handled on the main thread.
        val name = binding.editName.text.toString().trim()
        // The fields are read on the main thread before the coroutine starts, so the request sends
        // the values as they were at tap time.
        val email = binding.editEmail.text.toString().trim()
        val phone = binding.editPhone.text.toString().trim()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val xmlResponse = withContext(Dispatchers.IO) {
                    QuizRepository.postLoginForm(
                        quizId,
                        quizScore,
                        quizAnswersList,
                        name,
                        email,
                        phone
                    )
                }
                onSuccess(xmlResponse)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    // An <error> element in the response is shown as a toast; otherwise the score is stored and the end page opened
    fun onSuccess(xmlResponse: String?) {
        binding.progressBar.visibility = View.GONE
        // A null response leaves the button enabled and nothing else happens: no toast, no stored
        // score and no navigation.
        binding.btnPlay.isEnabled = xmlResponse == null
        if (xmlResponse != null) {
            LogUtils.LOGD("xmlResponse = ", xmlResponse)
            // For "<r><error>Quiz closed</error></r>", group 1 is "Quiz closed". The lazy match
            // stops at the first closing tag, and because . does not match a line break, a message
            // split across lines is not found.
            val error = Regex("<error>(.*?)</error>").find(xmlResponse)?.groups?.get(1)?.value
            if (!TextUtils.isEmpty(error)) {
                binding.btnPlay.isEnabled = true
                UiUtil.showToastS(error)
                return
            }
            var playedQuizDetail = PreferencesManager.getInstance(NdtvApplication.getApplication())
                .getPlayedQuizDetail()
            // Keep at most 20 played quizzes by dropping the oldest entry
            if (playedQuizDetail != null && playedQuizDetail.size >= 20 && !playedQuizDetail.containsKey(quizId)) {
                // Removes the first key in the map's iteration order. Example: with 20 entries,
                // one is dropped and the new one is added, leaving 20. If quizId was already
                // stored, nothing is dropped and the put only overwrites it.
                playedQuizDetail.remove(playedQuizDetail.keys.iterator().next())
            }
            // A missing map is created as a LinkedHashMap, which keeps insertion order.
            if (playedQuizDetail == null) {
                playedQuizDetail = LinkedHashMap()
            }
            // Writing an existing quizId replaces its score.
            playedQuizDetail[quizId] = quizScore
            PreferencesManager.getInstance(NdtvApplication.getApplication()).savePlayedQuizDetail(playedQuizDetail)
            val fragment = QuizEndPageFragment.newInstance(
                quizId,
                response,
                quizScore,
                quizAnswersList,
                false,
                mSectionPos,
                false
            )
            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, fragment)
        }
    }

    /**
     * Re-enables the play button and shows the exception message, or "Error" when the message is
     * null or empty.
     */
    fun onError(e: Exception) {
        binding.progressBar.visibility = View.GONE
        binding.btnPlay.isEnabled = true
        if (!TextUtils.isEmpty(e.message)) {
            UiUtil.showToastS(e.message)
            return
        }
        UiUtil.showToastS("Error")
    }

    override fun onPause() {
        super.onPause()
        // Only marks this screen as the pending recirculation source
        MarfeelAnalyticsHandler.setPendingRecirculationSource(buildTrackingTitle())
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so for a logged-in user any edits to the fields are replaced
        // by the stored values.
        prefillUserDetails()
        MarfeelAnalyticsHandler.trackScreen(buildTrackingTitle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as onCreateView requires.
        this._binding = FragmentQuizLoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun prefillUserDetails() {
        // If the quiz config hides login ("0"), hide the login UI and skip prefill.
        val resultLogin = result?.login
        // Matches only the exact string "0". Any other value, or none, goes on to the prefill.
        if (!TextUtils.isEmpty(resultLogin) && resultLogin.equals("0", false)) {
            binding.btnLogin.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            return
        }
        // Prefill name/email/phone from the logged-in user and hide the login button.
        val authDetails = PreferencesManager.getInstance(context).getUserAuthDetail()
        val user = authDetails?.user
        if (user != null) {
            binding.btnLogin.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            if (!TextUtils.isEmpty(user.fullName)) binding.editName.setText(user.fullName)
            if (!TextUtils.isEmpty(user.email)) binding.editEmail.setText(user.email)
            if (!TextUtils.isEmpty(user.mobile)) binding.editPhone.setText(user.mobile)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast, so another host activity leaves quizPlayActivity null instead of throwing.
        quizPlayActivity = activity as? QuizPlayActivity
        val args = arguments
        if (args != null) {
            this.response = args.getParcelableCompat<QuizResponse>("quiz_response")
            this.quizId = args.getString("quiz_id", "")
            this.quizScore = args.getString("score", "")
            this.quizAnswersList = args.getString("quiz_answers", "")
            this.isFromSurvey = args.getBoolean("from_survey")
            this.mSectionPos = args.getInt("section_position")
            // Asterisk hints are set only for surveys. The quiz flow keeps the hints from the
            // layout.
            if (isFromSurvey) {
                if (response != null) {
                    result = getResponseFromType("loginform", response!!.results)
                    val fields = result?.fields
                    if (isFieldRequired("name", fields)) setAsteriskHint(getString(R.string.name_with_asterisk), binding.editName)
                    if (isFieldRequired("email", fields)) setAsteriskHint(getString(R.string.email_id_with_asterisk), binding.editEmail)
                    if (isFieldRequired("phone", fields)) setAsteriskHint(getString(R.string.phone_with_asterisk), binding.editPhone)
                }
            }
        }
        // Repeats the lookup for both flows, so result is set whenever a response was passed.
        if (response != null) {
            result = getResponseFromType("loginform", response!!.results)
        }
        val r = result
        // Without a loginform entry none of the click listeners are set, so no button on the page
        // responds.
        if (r != null) {
            binding.btnClose.setOnClickListener(this)
            prefillUserDetails()
            Glide.with(this).load(r.popupbg).transform(RoundedCorners(18)).into(PopupBackgroundTarget(this))
            Glide.with(this).load(r.bgimage).into(PageBackgroundTarget(this))
            if (!TextUtils.isEmpty(r.title)) {
                binding.txtLoginTitle.text = r.title
            }
            // The play button gets its click listener only when the config gives a button title.
            if (!TextUtils.isEmpty(r.btntitle)) {
                binding.btnPlay.text = r.btntitle
                binding.btnPlay.setOnClickListener(this)
            }
            if (!TextUtils.isEmpty(r.btnbgcolor)) {
                val btnColor: String = r.btnbgcolor ?: ""
                // The converted colour goes to Color.parseColor, which throws on a string it
                // cannot parse.
                if (!TextUtils.isEmpty(getBgColorQuiz(btnColor))) {
                    if (activity != null) {
                        // Pill shadow with press effect on the play button
                        binding.btnPlay.applyQuizShadowPill(
                            Color.parseColor(getBgColorQuiz(btnColor)),
                            pressScale = true
                        )
                    }
                }
            }
            if (!TextUtils.isEmpty(r.tnc)) {
                val url: String = r.tnc ?: ""
                binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
                val link = HyperlinkSpan(this, url)
                val readMoreText = requireActivity().resources.getString(R.string.quiz_tc)
                val spannableString = SpannableString(readMoreText)
                // All three spans use the range 34 to 53 of the quiz_tc string, so that text must
                // be at least 53 characters long, with the link words at those offsets.
                spannableString.setSpan(link, 34, 53, 33)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.hyper_link_color)), 34, 53, 34)
                spannableString.setSpan(StyleSpan(1), 34, 53, 34)
                binding.txtTerms.text = spannableString
            }
            // Glass-tinted pill on the login button
            binding.btnLogin.applyQuizShadowPill(
                surfaceColor = ContextCompat.getColor(requireContext(), R.color.quiz_glass_neutral_tint),
                pressScale = true
            ).also { binding.btnLogin.setOnClickListener(this) }
        }
    }
}
