/*
 * Shows the final screen of a quiz or a survey, built from the arguments packed by newInstance and
 * read back in onViewCreated. onViewCreated picks the end-page entry from the response and fills
 * either the quiz layout (score, message, frosted card, share, replay and submit buttons) or the
 * survey layout. Glide loads the background and popup images asynchronously and hands them to
 * frostedGlass, which must therefore exist before the loads finish. onClick routes button taps to
 * closing the activity, replaying via QuizViewPagerFragment, opening QuizLoginFormFragment or
 * sharing a screenshot. onResume tints the buttons, and onResume and onPause report buildPageTitle
 * to the analytics handler.
 */
package com.velvino.core.quiz.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentQuizEndPageBinding
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.model.Result
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.getBgColorQuiz
import com.velvino.core.utils.getParcelableCompat
import com.velvino.core.utils.getResponseFromType
import unnamed.ContainerLayoutListener

class QuizEndPageFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentQuizEndPageBinding? = null
    private var response: QuizResponse? = null
    private var result: Result? = null
    private var score: String = ""
    private var quizId: String = ""
    private var quizAnswersList: String? = null
    private var beforeLogin: Boolean = false
    private var btnSubmitEnabled: Boolean = false
    /**
     * Starts at -1, but onViewCreated sets it to 0 whenever arguments exist and the key is absent,
     * because getInt defaults to 0.
     */
    private var mSecPosition: Int = -1
    private var isFromSurvey: Boolean = false
    private var quizPlayActivity: QuizPlayActivity? = null

    /**
     * Stays null in survey mode, so the safe calls in the Glide callbacks then do nothing.
     */
    internal var frostedGlass: QuizFrostedGlassDrawable? = null

    companion object {

        /**
         * The bundle keys written here must match the ones read in onViewCreated; a key spelled
         * differently there falls back to an empty string, false or 0.
         */
        fun newInstance(
            quizId: String,
            result: QuizResponse?,
            score: String,
            answerList: String?,
            beforeLogin: Boolean,
            mSectionPos: Int,
            isFromSurvey: Boolean,
        ): QuizEndPageFragment {
            val args = Bundle()
            args.putParcelable("quiz_response", result)
            args.putString("quiz_id", quizId)
            args.putString("score", score)
            args.putString("quiz_answers", answerList)
            args.putBoolean("before_login_form", beforeLogin)
            args.putInt("section_position", mSectionPos)
            args.putBoolean("from_survey", isFromSurvey)

            val fragment = QuizEndPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Used as the analytics screen name; yields a bare "End Quiz - " or "End Survey - " prefix
     * when the host activity is not a QuizPlayActivity or has no title.
     */
    fun buildPageTitle(): String {
        return if (isFromSurvey) {
            "End Survey - " + (quizPlayActivity?.surveyTitle ?: "")
        } else {
            "End Quiz - " + (quizPlayActivity?.quizTitle ?: "")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnClose -> {
                activity?.finish()
            }
            R.id.btnReplay -> {
                // Marks the quiz as running again before the same response, quiz id and section
                // position are handed to a fresh pager fragment.
                quizPlayActivity?.quizStarted = true
                val fragment =
                    QuizViewPagerFragment.newInstance(
                        response,
                        quizId,
                        mSecPosition,
                    )
                FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, fragment)
            }
            R.id.btnSubmit -> {
                // Passes false for the before-login flag, unlike the value this fragment itself
                // received.
                val quizLoginFormFragment =
                    QuizLoginFormFragment.newInstance(
                        quizId,
                        response,
                        this.score,
                        quizAnswersList,
                        false,
                        mSecPosition,
                    )
                FragmentHelper.replaceFragmentWithAnim(
                    activity,
                    R.id.container,
                    quizLoginFormFragment,
                )
            }
            R.id.btnShare -> {
                // Returns early when the fragment is detached, since the sharer needs an activity.
                val activity = activity ?: return
                // Hides the button row while endPageLayout is handed to ScreenshotSharer, so the
                // buttons stay out of what it takes from that layout, then shows the row again
                // afterwards.
                _binding!!.btnLayout.visibility = View.GONE
                if (_binding!!.btnSubmit.visibility == View.VISIBLE) {
                    btnSubmitEnabled = true
                    _binding!!.btnSubmit.visibility
                }
                ScreenshotSharer.shareQuizScore(
                    _binding!!.endPageLayout,
                    activity,
                    result?.share?.subject.orEmpty(),
                    result?.share?.textmsg.orEmpty(),
                    result?.shareurl.orEmpty(),
                    this.score,
                    "quiz_score",
                )
                _binding!!.btnLayout.visibility = View.VISIBLE

                if (btnSubmitEnabled) {
                    _binding!!.btnSubmit.visibility
                }
            }
            R.id.btn_finish -> {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentQuizEndPageBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Records this page's title as the pending source before the user leaves, complementing
        // the trackScreen call in onResume.
        MarfeelAnalyticsHandler.setPendingRecirculationSource(buildPageTitle())
    }

    override fun onResume() {
        super.onResume()
        // Only tints when the end page has a non-empty button colour and getBgColorQuiz turns it
        // into a non-empty string; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (result?.btnbgcolor != null && !TextUtils.isEmpty(result!!.btnbgcolor)) {
            val btnBgColor = getBgColorQuiz(result!!.btnbgcolor)
            if (!TextUtils.isEmpty(btnBgColor)) {
                // The activity check keeps the tinting to the attached state; all three buttons
                // get the same colour, shadow on and no outline.
                activity?.let {
                    val parsedColor = Color.parseColor(getBgColorQuiz(result!!.btnbgcolor))
                    _binding!!.btnShare.applyQuizShadowPill(parsedColor, showShadow = true, isOutline = false)
                    _binding!!.btnReplay.applyQuizShadowPill(parsedColor, showShadow = true, isOutline = false)
                    _binding!!.btnSubmit.applyQuizShadowPill(parsedColor, showShadow = true, isOutline = false)
                }
            }
        }
        MarfeelAnalyticsHandler.trackScreen(buildPageTitle())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        quizPlayActivity =
            activity as? QuizPlayActivity

        if (arguments != null) {
            response =
                requireArguments().getParcelableCompat<QuizResponse>(
                    "quiz_response",
                )

            // Defaults to an empty string, which later sends the quiz branch to the subtitle-only
            // message path.
            score = requireArguments().getString("score", "")
            quizId = requireArguments().getString("quiz_id", "")
            quizAnswersList = requireArguments().getString("quiz_answers", "")
            beforeLogin = requireArguments().getBoolean("before_login_form")
            mSecPosition = requireArguments().getInt("section_position")
            isFromSurvey = requireArguments().getBoolean("from_survey")

            if (response != null) {
                // result stays null when there is no response or no matching end-page entry; then
                // only the header hiding at the bottom runs.
                result = getResponseFromType("endpage", response!!.results)
            }
        }

        result?.let {
            _binding!!.btnClose.setOnClickListener(this)

            /* Start end page customization */
            if (!isFromSurvey) {
                val container = _binding!!.endPageLayout
                val imgView = _binding!!.endPage

                // The frosted drawable needs the image view, the container, the card corner radius
                // and a tint; it is created before any Glide load so the callbacks below have
                // something to feed.
                val normalRadius = resources.getDimension(R.dimen.quiz_card_corner_radius)
                val frostTint = ContextCompat.getColor(requireContext(), R.color.quiz_glass_tint)

                frostedGlass = QuizFrostedGlassDrawable(imgView, container, normalRadius, frostTint)
                // The drawable replaces the container's own background.
                container.background = frostedGlass

                container.addOnLayoutChangeListener(ContainerLayoutListener(1))
            }

            /* Start set bg image with Glide and apply frosted background */
            Glide.with(this).load(it.bgimage)
                .into(object : CustomTarget<Drawable>() {
                    // A failed load leaves the end-page background and the frosted backdrop unset.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                    // Glide.with(this) ties the request to the fragment lifecycle; the callback
                    // sets the raw image behind the card and, in quiz mode, gives it to the
                    // frosted drawable as its backdrop.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        _binding!!.endPage.background = resource
                        frostedGlass?.setBackdrop(resource)
                    }

                    // Nothing is released here, so the drawables set above stay on the views.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            if (!isFromSurvey) {
                Glide.with(this).load(it.popupbg)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            // The popup image goes only to the frosted drawable and is not set on
                            // any view directly.
                            frostedGlass?.setPopupImage(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                /* End set bg image */

                _binding!!.quizLayout.visibility = View.VISIBLE
                _binding!!.surveyEndPageLayout.visibility = View.GONE

                if (!TextUtils.isEmpty(score)) {
                    // Example: score "80" gives "80%", indexOf finds "%" at 2, and the span over 2
                    // to 3 draws just the percent sign at half size.
                    val spanText = SpannableStringBuilder("$score%")
                    val fontSize =
                        spanText.indexOf("%", 0, false)
                    spanText.setSpan(RelativeSizeSpan(0.5f), fontSize, fontSize + 1, 33)
                    _binding!!.txtScore.text = spanText
                    // Only the exact string "100" counts as a win; any other non-empty score uses
                    // the loss message. Either way the subtitle is the fallback when that message
                    // is empty.
                    if (score.equals("100", false)) {
                        if (!TextUtils.isEmpty(result?.win_msg)) {
                            _binding!!.txtInfo.text =
                                Html.fromHtml(
                                    it.win_msg,
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                )
                        } else {
                            if (!TextUtils.isEmpty(it.subtitle)) {
                                _binding!!.txtInfo.text =
                                    Html.fromHtml(
                                        it.subtitle,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    )
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(result?.loss_msg)) {
                            _binding!!.txtInfo.text =
                                Html.fromHtml(
                                    it.loss_msg,
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                )
                        } else {
                            if (!TextUtils.isEmpty(it.subtitle)) {
                                _binding!!.txtInfo.text =
                                    Html.fromHtml(
                                        it.subtitle,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    )
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(it.subtitle)) {
                    _binding!!.txtInfo.text =
                        Html.fromHtml(it.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                if (!TextUtils.isEmpty(it.btntitle)) {
                    _binding!!.btnShare.text =
                        Html.fromHtml(
                            it.btntitle,
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                }

                // Replay appears only when replay_button is exactly "1" and a title exists;
                // otherwise the button is removed and gets no listener.
                if (!TextUtils.isEmpty(it.replay_button) &&
                    it.replay_button.equals("1", false) &&
                    !TextUtils.isEmpty(it.btnreplaytitle)
                ) {
                    _binding!!.btnReplay.text =
                        Html.fromHtml(
                            it.btnreplaytitle,
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    _binding!!.btnReplay.setOnClickListener(this)
                } else {
                    _binding!!.btnReplay.visibility = View.GONE
                }

                // First pass: submit is labelled and clickable only before login with a non-empty
                // title, otherwise hidden.
                if (beforeLogin && !TextUtils.isEmpty(result?.btnsubmittitle)) {
                    _binding!!.btnSubmit.text =
                        Html.fromHtml(
                            it.btnsubmittitle,
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    _binding!!.btnSubmit.setOnClickListener(this)
                } else {
                    _binding!!.btnSubmit.visibility = View.GONE
                }
                // Second pass overrides the first: status "1" before login forces submit visible
                // even if the first pass hid it, "0" hides it, and any other value keeps the first
                // pass's result.
                if (beforeLogin &&
                    !TextUtils.isEmpty(
                        result?.btnsubmittitle_status,
                    ) &&
                    result?.btnsubmittitle_status.equals(
                        "1",
                        false,
                    )
                ) {
                    _binding!!.btnSubmit.visibility = View.VISIBLE
                } else if (!TextUtils.isEmpty(
                        result?.btnsubmittitle_status,
                    ) &&
                    result?.btnsubmittitle_status.equals(
                        "0",
                        false,
                    )
                ) {
                    _binding!!.btnSubmit.visibility = View.GONE
                }

                // Without a share URL the share button stays visible but has no click handler.
                if (!TextUtils.isEmpty(it.shareurl)) {
                    _binding!!.btnShare.setOnClickListener(this)
                }
            } else {
                _binding!!.quizLayout.visibility = View.GONE
                _binding!!.surveyEndPageLayout.visibility = View.VISIBLE
                // Survey mode swaps in the survey layout on a rounded transparent background and
                // skips all score and button-rule logic.
                _binding!!.surveyEndPageLayout.setBackgroundResource(R.drawable.rounded_transparent_dialog_bg)

                if (!TextUtils.isEmpty(it.title)) {
                    _binding!!.surveyTitle.text = Html.fromHtml(
                        it.title,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    )
                } else {
                    _binding!!.surveyTitle.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(it.subtitle)) {
                    // Unlike the other fields, the survey subtitle is set as plain text, so any
                    // HTML in it is shown literally.
                    _binding!!.surveySubtitle.text = it.subtitle
                }

                _binding!!.btnClose.visibility = View.VISIBLE
                // The finish button is hidden here though it still gets a listener; close is the
                // visible way out.
                _binding!!.btnFinish.visibility = View.GONE
                _binding!!.btnFinish.setOnClickListener(this)
            }
        }

        /* Hide header layout for end page*/
        _binding!!.progressText.visibility = View.GONE
        // These header views are hidden in every case, including when no end-page result was
        // found.
        _binding!!.completeProgressText.visibility = View.GONE
        _binding!!.linearProgress.visibility = View.GONE
    }
}
