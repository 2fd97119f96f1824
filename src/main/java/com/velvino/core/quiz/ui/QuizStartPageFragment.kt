/*
 * Loads a quiz or survey definition from a feed URL through a fragment-scoped QuizViewModel and
 * decides what to show first. If the item is a completed survey or an already played quiz, it goes
 * straight to QuizEndPageFragment; otherwise it renders the "startpage" entry with background
 * media, texts and a start button. onViewCreated reads the arguments, observes uiState and starts
 * the request, and handleUiModel handles each one-shot error or success event. The success handler
 * stores quizResponse, which onClick later reads to open the login form for surveys or the
 * question pager for quizzes.
 */
package com.velvino.core.quiz.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentQuizStartPageBinding
import com.velvino.core.io.utils.reObserve
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.viewmodel.QuizViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getBgColorQuiz
import com.velvino.core.utils.getResponseFromType

class QuizStartPageFragment : BaseFragment(), View.OnClickListener {
    private val TAGS: String = "QuizFragment"
    private var webUrl: String? = null
    private var isFromSurvey = false
    /**
     * Assigned only in the non-survey branch of the success handler, which is also the only place
     * btnStart gets its listener, so onClick runs after this is set.
     */
    private var quizResponse: QuizResponse? = null
    private var mViewModelFactory: ViewModelProvider.Factory? = null

    private var mSectionPos: Int = 0
    private var _binding: FragmentQuizStartPageBinding? = null
    /**
     * Throws if accessed before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!


    private var mFeedUrl: String? = null
    private var mNavPosition: Int = 0
    private var mActivity: BaseActivity? = null

    private lateinit var mQuizViewModel: QuizViewModel

    /**
     * Set only when the host activity itself is pausing; see onPause.
     */
    private var isOnPauseCalled: Boolean =false

    private var quizPlayActivity: QuizPlayActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default factory scopes the view model to this fragment, so it survives configuration
        // changes of this fragment.
        mViewModelFactory = defaultViewModelProviderFactory
        mQuizViewModel =
            ViewModelProvider(this, mViewModelFactory!!).get<QuizViewModel>(QuizViewModel::class.java)
        // Stays null under any other host; screenTitle then uses empty titles, and the safe calls
        // in onClick skip the started flags.
        if (activity is QuizPlayActivity)
            quizPlayActivity = (activity as QuizPlayActivity?)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQuizStartPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource(screenTitle)
        mActivity?.let {
            // An activity's lifecycle sits at STARTED while it is pausing, so this is false when
            // only the fragment pauses, for example while being replaced under a resumed activity.
            if (it.lifecycle.currentState === Lifecycle.State.STARTED) {
                isOnPauseCalled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.trackScreen(screenTitle)
        MarfeelAnalyticsHandler.trackPage(activity,webUrl)
    }

    /**
     * Example: a survey whose activity reports surveyTitle "Wine" gives "Start Survey - Wine";
     * with no QuizPlayActivity it gives "Start Quiz - " or "Start Survey - ".
     */
    val screenTitle: String
        get() {
            if (isFromSurvey)
                return "Start Survey - " + if (quizPlayActivity != null) quizPlayActivity!!.surveyTitle ?: "" else ""
            else
                return "Start Quiz - " + if (quizPlayActivity != null) quizPlayActivity!!.quizTitle ?: "" else ""
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are absent only when the fragment was not built by newInstance; the defaults
        // then remain and mFeedUrl stays null, so no request is made.
        if (arguments != null) {
            mNavPosition = requireArguments().getInt(ARG_NAVIGATION_POSITION)
            // Bundle.getString with a default also returns "" for a stored null, so with arguments
            // present mFeedUrl is never null.
            mFeedUrl = requireArguments().getString(ARG_URL_STRING, "")
            mSectionPos = requireArguments().getInt(ARG_SECTION_POSITION)
            webUrl = requireArguments().getString(ARG_WEB_URL)
            isFromSurvey = requireArguments().getBoolean(ARG_FROM_SURVEY)
        }
        mQuizViewModel.uiState.reObserve(this, ::handleUiModel)
        if (mFeedUrl != null) {
            binding.progressBar.visibility = View.VISIBLE
            mQuizViewModel.callQuizDetailApi(mFeedUrl!!)
        }
    }
    /**
     * Each event is consumed once, so a redelivered UIModel does not repeat the toast or the
     * navigation. An error hides the progress bar and closes the host activity.
     */
    private fun handleUiModel(model: QuizViewModel.UIModel) {
        model.showError?.let { event ->
            if (!event.consumed) {
                event.consume()?.let {
                    binding.progressBar.visibility = View.GONE
                    UiUtil.showToastS(getString(R.string.download_failure_msg))
                    activity?.finish()
                }
            }
        }
        model.showSuccess?.let { event ->
            if (!event.consumed) {
                event.consume()?.let { response ->
                    binding.progressBar.visibility = View.GONE


                    // 1. CHECK SURVEY FIRST
                    if (isSurveyComplete(response)) {
                        if (!TextUtils.isEmpty(response.identifer)) {
                            // isSurveyComplete already requires a non-empty identifer, so a
                            // completed survey always navigates here.
                            val quizEndPageFragment: Fragment = QuizEndPageFragment.newInstance(response.identifer!!,
                                response, "0", null,  false,  mSectionPos,true)

                            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, quizEndPageFragment)

                            return@let // Stops execution here so nothing else runs!
                        }
                    }// 2. IF NOT A COMPLETED SURVEY, CHECK QUIZ
                    else {
                        quizResponse = response
                        LogUtils.LOGD(TAGS, quizResponse.toString())
                        // Map from quiz identifer to a stored result string, which is handed to
                        // the end page instead of showing the start page again.
                        val quizResultData = PreferencesManager.getInstance(
                            NdtvApplication.getApplication()
                        ).playedQuizDetail

                        // The progress bar is already hidden, so empty results leave a blank
                        // screen with the start page and buttons inactive.
                        if (response.results.isNullOrEmpty()) {
                            return@let
                        }

                        if (quizResultData != null && quizResultData.isNotEmpty() && quizResultData.containsKey(
                                quizResponse!!.identifer
                            )
                        ) {
                            val result_data = quizResultData[quizResponse!!.identifer]

                            val quizEndPageFragment : QuizEndPageFragment = QuizEndPageFragment.newInstance(quizResponse!!.identifer!!,
                            quizResponse, result_data!!, null,
                            false, mSectionPos,false)
                            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, quizEndPageFragment)
                            return@let

                        }

                        // Only the entry typed "startpage" supplies the texts, media and button
                        // styling below; without it, none of the views are populated.
                        val project = getResponseFromType("startpage", response.results)
                        if (project != null) {
                            // videobg wins over bgimage; for example, an empty videobg and bgimage
                            // "a.jpg" gives "a.jpg", which is loaded by Glide.
                            val imageUrl = if (!TextUtils.isEmpty(project.videobg)) {
                                project.videobg
                            } else if (!TextUtils.isEmpty(project.bgimage)) {
                                project.bgimage
                            } else {
                                null
                            }

                            if (TextUtils.isEmpty(imageUrl)) {
                                binding.bgImage.visibility = View.GONE
                            }
                            else {

                                // This is a substring test, so "clip.mp4?x=1" also counts as
                                // video; bgimage is passed along for the player, or "" when
                                // absent.
                                if (imageUrl!!.contains(".mp4") || imageUrl.contains(".m3u8")) {
                                    GifMpFourUtil.createVideoPlayer(
                                        imageUrl,
                                        project.bgimage ?: "",
                                        binding.bgImage,
                                        binding.thumbVideoLayout
                                    )
                                } else {
                                    binding.thumbVideoLayout.visibility = View.GONE
                                    activity?.let { Glide.with(it).load(imageUrl).into(binding.bgImage) }
                                }
                            }
                                // Shown even when no background media was found.
                                binding.startPage.visibility = View.VISIBLE
                                if (!TextUtils.isEmpty(project.title)) binding.txtTitle.text = project.title
                                if (!TextUtils.isEmpty(project.subtitle)) binding.txtSubTitle.text = project.subtitle
                                // Color.parseColor throws IllegalArgumentException on a string it
                                // cannot parse, so the mapped value must be a valid colour.
                                if (!TextUtils.isEmpty(project.btnbgcolor) && !TextUtils.isEmpty(getBgColorQuiz(project.btnbgcolor!!)) && activity != null) {
                                    val myColor = Color.parseColor(getBgColorQuiz(project.btnbgcolor))
                                    binding.btnStart.applyQuizShadowPill(myColor, 0f, 0, true, false)
                                }
                             // Without a btntitle the button stays in its layout state with no
                             // listener, so the start path in onClick cannot be reached.
                             if (!TextUtils.isEmpty(project.btntitle)) {
                                    binding.btnStart.text = project.btntitle
                                    binding.btnStart.setOnClickListener(this)
                                    binding.btnStart.visibility = View.VISIBLE
                                }

                            // The close button works only after a "startpage" entry was found.
                            binding.btnClose.setOnClickListener(this)

                        }
                    }
                }
            }
        }
    }

    /**
     * Start sets the matching started flag on QuizPlayActivity before replacing this fragment in
     * R.id.container.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnStart -> {
                if (isFromSurvey) {
                    if (quizResponse?.results != null && !quizResponse?.results.isNullOrEmpty()) {
                            quizPlayActivity?.setSurveyStarted(true)

                            // A survey without a "loginform" entry, or one whose id is null, makes
                            // the !! on the next line throw NullPointerException.
                            val form = getResponseFromType("loginform", quizResponse?.results)
                                val quizLoginFormFragment = QuizLoginFormFragment.newInstance(form!!.id!!, quizResponse, "", null,  isFromSurvey ,   mSectionPos)
                            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, quizLoginFormFragment)
                    }
                }
                else {
                    quizPlayActivity?.setQuizStarted(true)
                    // Relies on quizResponse and its identifer being non-null, as guaranteed by
                    // the start page having been built from it.
                    val quizViewPagerFragment = QuizViewPagerFragment.newInstance(quizResponse!!,quizResponse!!.identifer!!, mSectionPos)
                    FragmentHelper.replaceFragmentWithAnim(activity, R.id.container,quizViewPagerFragment)
                }
            }
            R.id.btnClose -> {
                activity?.let {
                    it.finish()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity is set only for a BaseActivity host, and onPause checks the activity lifecycle
        // only through it.
        if (context is BaseActivity) {
            this.mActivity = context as BaseActivity?
        }
    }

    /**
     * The surveyId preference holds comma-separated ids; for example "a, b ,c" becomes [a, b, c],
     * so identifer "b" is complete. A null or empty preference, or an empty identifer, gives
     * false.
     */
    fun isSurveyComplete(quizResponse: QuizResponse): Boolean {
        val surveyCompletedFromPrefrences = PreferencesManager.getInstance(context)?.surveyId
        val allCompletedSurveys = surveyCompletedFromPrefrences?.split(",")
            ?.map { it.trim() } ?: emptyList()

        return !TextUtils.isEmpty(quizResponse.identifer) &&
                !TextUtils.isEmpty(surveyCompletedFromPrefrences) &&
                allCompletedSurveys.contains(quizResponse.identifer)
    }


    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL_STRING = "url_string"
        private const val ARG_NAVIGATION_POSITION = "navigation_position"
        private const val ARG_SECTION_POSITION = "section_position"
        private const val ARG_WEB_URL = "web_url"
        private const val ARG_FROM_SURVEY = "from_survey"

        /**
         * The bundle is read in onViewCreated, not onCreate, so the arguments are re-read each
         * time the view is recreated.
         */
        fun newInstance(
            title: String?, url: String?, navigationPos: Int, sectionPos: Int,  webUrl: String?, isFromSurvey: Boolean
        ): Fragment {
            return QuizStartPageFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_URL_STRING to url,
                    ARG_NAVIGATION_POSITION to navigationPos,
                    ARG_SECTION_POSITION to sectionPos,
                    ARG_WEB_URL to webUrl,
                    ARG_FROM_SURVEY to isFromSurvey
                )
            }
        }
    }
}
