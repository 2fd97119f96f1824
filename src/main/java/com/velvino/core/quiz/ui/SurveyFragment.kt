/*
 * Shows a survey built from the "question" result of a QuizResponse passed in the fragment
 * arguments, with a background image or video, a question list, a progress bar and a submit
 * button. Every answer callback from the adapter goes through updateAnswer, which edits
 * quizAnswersList (at most one entry per question id) and recomputes progress and the submit
 * button's state. Listeners on the scroll view and root layout call companion helpers that keep
 * the focused field above the keyboard and record default slider and ranking answers for questions
 * seen after scrolling. Submit runs SurveySubmitCoroutine, and onSuccess and onError then restore
 * the button and either show a message or record the survey and open the end page.
 */
package com.velvino.core.quiz.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentStartSurveyBinding
import com.velvino.core.quiz.adapter.SurveyListAdapter
import com.velvino.core.quiz.model.Question
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.model.Result
import com.velvino.core.quiz.model.SurveyPostRequestItem
import com.velvino.core.quiz.model.SurveyPostRequestModel
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getBgColorQuiz
import com.velvino.core.utils.getParcelableCompat
import com.velvino.core.utils.getResponseFromType
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.views.SpaceItemDecorator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SurveySubmitCoroutine

class SurveyFragment : BaseFragment(), View.OnClickListener, BaseFragment.OnSurveyListItemClickListener {

    /**
     * The helpers take the fragment as a parameter and read its private state directly. Every
     * helper except handleScrollChange first checks _binding, because posted or delayed runnables
     * can run after onDestroyView has cleared it.
     */
    companion object {
        /**
         * Packs every argument into a Bundle, which onViewCreated reads back. The key
         * "before_login_form" is read there but never written here, so it falls back to false.
         */
        fun newInstance(
            navigationPos: Int, sectionPos: Int, webUrl: String?,
            response: QuizResponse?, name: String, email: String, phone: String, isSurveyComplete: Boolean
        ): Fragment {
            val fragment = SurveyFragment()
            val bundle = Bundle()
            bundle.putInt("navigation_position", navigationPos)
            bundle.putInt("section_position", sectionPos)
            bundle.putString("web_url", webUrl)
            bundle.putParcelable("quiz_response", response)
            bundle.putString("author_name", name)
            bundle.putString("email", email)
            bundle.putString("phone", phone)
            bundle.putBoolean("is_survey_complete", isSurveyComplete)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Ensures the focused view is fully visible above the keyboard.
         * Scrolls the NestedScrollView only if the view's bottom extends below the
         * keyboard top edge.
         */
        private fun ensureViewVisibleAboveKeyboard(
            fragment: SurveyFragment,
            target: View, scrollView: androidx.core.widget.NestedScrollView, keyboardHeight: Int
        ) {
            if (fragment._binding == null) return

            val location = IntArray(2)
            target.getLocationInWindow(location)
            // Window coordinates put the target and the scroll view on the same axis, so their
            // bottoms can be compared directly.
            val targetBottom = location[1] + target.height

            val svLocation = IntArray(2)
            scrollView.getLocationInWindow(svLocation)
            val scrollViewBottom = svLocation[1] + scrollView.height
            val visibleBottom = scrollViewBottom - keyboardHeight

            // Example: the target's bottom is at 1500, the scroll view's bottom at 1800 and the
            // keyboard is 800 tall. The visible bottom is then 1000, so the view scrolls by 500. A
            // target that already ends above 1000 causes no scroll.
            if (targetBottom > visibleBottom) {
                val deltaY = targetBottom - visibleBottom
                scrollView.smoothScrollBy(0, deltaY)
            }
        }

        /**
         * Adds bottom padding to the survey scroll view equal to the keyboard's height.
         * This ensures the last question can scroll all the way above the keyboard.
         *
         * A height of 15% of the screen or less is treated as no keyboard.
         */
        private fun updateKeyboardPadding(fragment: SurveyFragment, root: ConstraintLayout) {
            if (fragment._binding == null) return

            val visibleRect = Rect()
            root.getWindowVisibleDisplayFrame(visibleRect)
            val screenHeight = root.rootView.height
            // The part of the root view below the visible display frame. It can be the keyboard or
            // only a system bar.
            val potentialHeight = screenHeight - visibleRect.bottom
            // Example: with a screen height of 2000 the cut-off is 300. A visible bottom of 1200
            // gives 800, which counts as a keyboard. A visible bottom of 1900 gives 100, which is
            // treated as 0.
            val keyboardHeight = if (potentialHeight > screenHeight * 0.15) potentialHeight else 0

            // Global layout callbacks fire on many layout passes, so padding and scrolling are
            // applied only when the measured height changes.
            if (keyboardHeight == fragment.lastKeyboardHeight) return
            fragment.lastKeyboardHeight = keyboardHeight

            val binding = fragment._binding!!
            val scrollView = binding.surveyNestedScrollView
            scrollView.setPadding(
                scrollView.paddingLeft,
                scrollView.paddingTop,
                scrollView.paddingRight,
                keyboardHeight
            )

            if (keyboardHeight > 0) {
                // The scroll is posted so it runs after the new bottom padding has been laid out;
                // otherwise there may be no room yet to scroll into.
                fragment.activity?.currentFocus?.let { focusedView ->
                    scrollView.post {
                        // Delegate to the static scroll helper which also guards _binding
                        ensureViewVisibleAboveKeyboard(fragment, focusedView, scrollView, keyboardHeight)
                    }
                }
            }
        }

        /**
         * Called on every scroll step. Accumulates the scroll distance and resets the
         * idle timer. The idle check runs only when the scroll has stopped
         * for [idleDelayMs] milliseconds.
         */
        private fun handleScrollChange(fragment: SurveyFragment, v: androidx.core.widget.NestedScrollView, scrollY: Int, oldScrollY: Int) {
            // Movement up and down both add to the total, so scrolling back and forth still passes
            // the threshold.
            fragment.accumulatedDy += Math.abs(scrollY - oldScrollY)

            // Reset idle timer so onScrollIdle fires only after scrolling stops.
            fragment._binding!!.surveyNestedScrollView.removeCallbacks(fragment.idleRunnable)
            // The same idleRunnable instance is removed and posted again on each step, so
            // onScrollIdle runs once, 150 ms after the last scroll change.
            fragment._binding!!.surveyNestedScrollView.postDelayed(fragment.idleRunnable, fragment.idleDelayMs)
        }

        /**
         * Called once the user has stopped scrolling. If the accumulated scroll distance
         * exceeds the threshold, auto-registers all visible survey questions (sliders and rankings)
         * that haven't been registered yet.
         */
        private fun onScrollIdle(fragment: SurveyFragment) {
            if (fragment._binding == null) return

            // Only a scroll of more than 20 pixels since the last idle point triggers
            // auto-registration. The counter is reset either way.
            if (fragment.accumulatedDy > fragment.scrollThreshold) {
                fragment.autoRegisterVisibleQuestions(fragment._binding!!.rvStartSurvey)
            }
            fragment.accumulatedDy = 0
        }
    }

    /**
     * Set in onViewCreated with a safe cast, so it stays null when the host activity is not a
     * QuizPlayActivity.
     */
    var quizPlayActivity: QuizPlayActivity? = null
    private var _binding: FragmentStartSurveyBinding? = null
    val binding
        get() = _binding!!
    private var questionList: List<Question>? = null

    /**
     * Number of answer entries in quizAnswersList, shown as the progress count.
     */
    private var selectedQuestionNo = 0
    /**
     * Whole-number percentage of questions answered, computed in updateAnswer.
     */
    private var selectedPercentage = 0
    private var total = 0
    /**
     * Never changed here, so the item decorator gets 0 for its top spacing.
     */
    private var spaceTop = 0
    private var mSecPos = 0
    private var result: Result? = null

    // ── Scroll-based state ──
    /**
     * Tracks the last measured keyboard height so [updateKeyboardPadding] only
     * applies padding changes and scrolls when the height actually changes.
     */
    private var lastKeyboardHeight = 0

    private var isSurveyComplete = false
    private var accumulatedDy = 0
    private val scrollThreshold = 20

    // ── Scroll-idle detection ──
    // Delay (ms) after which a scroll is considered "stopped".
    private val idleDelayMs = 150L
    /**
     * Kept in a field so removeCallbacks can cancel the exact runnable posted earlier.
     */
    private val idleRunnable = Runnable { onScrollIdle(this) }

    // ── Auto-registration tracking ──
    // Adapter positions already auto-registered, so each question is registered only once.
    private val autoRegisteredPositions = mutableSetOf<Int>()

    // ── Keyboard layout listener ──
    // Stored so it can be removed in onDestroyView.
    private var keyboardLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    var quizId = ""
    var name = ""
    var email = ""
    var phone = ""
    var response: QuizResponse? = null
    /**
     * Holds one SurveyPostRequestModel per answered question id. Its size drives the progress
     * display and decides when submit is enabled.
     */
    val quizAnswersList: MutableList<SurveyPostRequestModel> = ArrayList()
    private var beforeLogin = false
    /**
     * Raw colour value from the result. It is passed through getBgColorQuiz only when every
     * question has been answered.
     */
    var btnbgcolor: String? = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStartSurveyBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        quizPlayActivity = activity as? QuizPlayActivity
        val bundle = arguments
        if (bundle != null) {
            response = bundle.getParcelableCompat<QuizResponse>("quiz_response")
            beforeLogin = bundle.getBoolean("before_login_form", false)
            name = bundle.getString("author_name", "")
            email = bundle.getString("email", "")
            phone = bundle.getString("phone", "")
            mSecPos = bundle.getInt("section_position")
            isSurveyComplete = bundle.getBoolean("is_survey_complete")
        }
        // Listeners are attached before the early return below, so the close button works even
        // without results.
        setListeners()

        // ── Keyboard layout listener ──
        // Adds bottom padding to the survey scroll view equal to keyboard height
        // and scrolls the focused input into view when the keyboard opens.
        val root = _binding!!.root
        // The listener is kept in a field so onDestroyView can remove this exact instance from the
        // view tree observer.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateKeyboardPadding(this, root)
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        // With no results the method stops here, so the question list, scroll listener and submit
        // button setup below are skipped.
        if (response?.results.isNullOrEmpty()) {
            return
        } else {
            result = getResponseFromType("question", response?.results)
        }
        // The video background takes priority over the image. If neither is set, bgUrl is null and
        // the image view is hidden.
        val bgUrl = if (result?.videobg.isNullOrEmpty().not()) result?.videobg else if (result?.bgimage.isNullOrEmpty()
                .not()
        ) result?.bgimage else null
        if (bgUrl.isNullOrEmpty()) {
            _binding!!.bgImage.visibility = View.GONE
        } else if (bgUrl.contains(".mp4") || bgUrl.contains(".m3u8")) {
            //if image url is contains .mp4 or .m3u8 extension thaen it will work as video
            _binding!!.thumbVideoLayout.visibility = View.VISIBLE
            _binding!!.bgImage.visibility = View.GONE
            // The nested lets pass the video URL, the bgimage URL (empty when absent), the image
            // view and the video layout to the player helper.
            result?.bgimage.orEmpty().let { bgUrl.let { it1 -> _binding!!.thumbVideoLayout.let { it2 ->
                _binding!!.bgImage.let { it3 ->
                    GifMpFourUtil.createVideoPlayer(it1, it, it3, it2)
                }
            } } }
        } else {
            _binding!!.thumbVideoLayout.visibility = View.GONE
            _binding!!.bgImage.visibility = View.VISIBLE
            activity?.let {
                Glide.with(it)
                    .load(bgUrl)
                    .into(_binding!!.bgImage)
            }
        }

        // Builds a rounded, outlined drawable from the result's button colour whenever
        // getBgColorQuiz returns a non-empty value.
        if (!result?.btnbgcolor.isNullOrEmpty()) {
            result?.btnbgcolor?.let { color ->
                if (getBgColorQuiz(color)?.isNotEmpty() == true) {

                    activity?.let { con ->
                        val shape = GradientDrawable().apply {
                            cornerRadius =
                                UiUtil.convertDpTOPixel(32, con).toFloat()
                            setStroke(
                                UiUtil.convertDpTOPixel(1, con),
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.quiz_btn_outline_color
                                )
                            )
                            setColor(Color.parseColor(getBgColorQuiz(color)))
                        }
                    }
                }
            }

        }



        questionList = result?.questions
        total = questionList?.size ?: 0
        // Right after loading, this shows 0 answered out of the question count.
        updateProgress()

        val questionLayoutManager = LinearLayoutManager(activity)
        _binding!!.rvStartSurvey.layoutManager = questionLayoutManager

        // Must run before the adapter is created so each question starts with its
        // selectedPositions list filled.
        prepareSelectionList(questionList)
        if (activity != null) {
            val adapter = SurveyListAdapter(requireActivity(), questionList, this)
            _binding!!.rvStartSurvey.addItemDecoration(SpaceItemDecorator(spaceTop, 0))
            _binding!!.rvStartSurvey.adapter = adapter
        }

        // ── Scroll-idle listener ──
        // Uses a debounced runnable on the NestedScrollView's OnScrollChangeListener.
        // Only triggers onScrollIdle after the user has stopped scrolling for
        // idleDelayMs milliseconds.
        // scrollY  = current vertical scroll offset
        // oldScrollY = previous vertical scroll offset
        _binding!!.surveyNestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                handleScrollChange(this, v, scrollY, oldScrollY)
            }
        )

        // A one-time listener: it removes itself on the first layout and then registers defaults
        // for the questions visible on open, before any scrolling.
        _binding!!.rvStartSurvey.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    _binding!!.rvStartSurvey.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    autoRegisterVisibleQuestions(_binding!!.rvStartSurvey)
                }
            }

        )

        _binding!!.btnSubmit.visibility = View.VISIBLE
        if (!result?.btnFinishTitle.isNullOrEmpty()) {
            _binding!!.btnSubmit.text = result?.btnFinishTitle
        }
        btnbgcolor = result?.btnbgcolor
        updateSubmitButton()
    }

    /**
     * Treats a row as visible when its top edge lies inside the scroll view's on-screen rectangle,
     * even if its bottom is cut off.
     */
    fun autoRegisterVisibleQuestions(rv: RecyclerView) {
        val scrollViewRect = Rect()
        _binding!!.surveyNestedScrollView.getGlobalVisibleRect(scrollViewRect)

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            val pos = rv.getChildAdapterPosition(child)
            // Rows without an adapter position, or ones already handled, are skipped, so each
            // question gets at most one default answer.
            if (pos == RecyclerView.NO_POSITION || pos in autoRegisteredPositions) continue
            val childRect = Rect()
            if (child.getGlobalVisibleRect(childRect) &&
                childRect.top >= scrollViewRect.top &&
                childRect.top < scrollViewRect.bottom
            ) {
                val Question = questionList?.getOrNull(pos) ?: continue
                when (Question.type) {
                    "slider" -> {
                        // A slider with no user input is recorded as "3.0", the string form of 3f.
                        onSliderChange(3f, false, Question.id, Question.type)
                        autoRegisteredPositions.add(pos)
                    }

                    "ranking" -> {
                        // A ranking is recorded in its current option order, joined with commas.
                        // With no options the answer is empty, and the position is not marked, so
                        // the row is checked again on later passes.
                        val answer = Question.options?.joinToString(",") ?: ""
                        if (answer.isNotEmpty()) {
                            onRankingChange(Question.id, Question.type, answer)
                            autoRegisteredPositions.add(pos)
                        }
                    }
                }
            }
        }
    }

    /**
     * The bar's max and progress are set only when there is at least one question.
     */
    fun updateProgress() {
        _binding!!.progressText.text = getString(R.string.survey_progress_format, selectedQuestionNo, total)
        _binding!!.completeProgressText.text = getString(R.string.survey_complete_progress_format, selectedPercentage)

        if (total > 0) {
            _binding!!.linearProgress.max = total
            _binding!!.linearProgress.setProgress(selectedQuestionNo, true)
        }
    }

    /**
     * Gives each question one -1 entry per option. A question without options gets an empty list.
     */
    fun prepareSelectionList(list: List<Question>?) {
        list?.forEach { Question ->
            Question.selectedPositions = List(Question.options?.size ?: 0) { -1 }
        }
    }

    fun setListeners() {
        _binding!!.btnClose.setOnClickListener(this)
        _binding!!.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.btnClose -> {
                setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                activity?.onBackPressed()
            }
            R.id.btn_submit -> {
                setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                // Submit does nothing when no answers exist. Otherwise the button stays disabled
                // and the spinner visible until onSuccess or onError runs.
                if (quizAnswersList.isNotEmpty()) {
                    _binding!!.btnSubmit.isEnabled = false
                    _binding!!.progressBar.visibility = View.VISIBLE
                    lifecycleScope.launch {

                        postXmlApiCall()

                    }
                }
            }
        }
    }

    /**
     * Runs the submit work on a new scope on the IO dispatcher, separate from lifecycleScope.
     */
    fun postXmlApiCall() {
        CoroutineScope(Dispatchers.IO).launch {
            SurveySubmitCoroutine(this@SurveyFragment).invoke(this)
        }

    }

    /**
     * A null response turns the button back on and does nothing else. A non-null response leaves
     * it disabled unless an error tag is found.
     */
    fun onSuccess(responseString: String?) {
        _binding!!.progressBar.visibility = View.GONE
        _binding!!.btnSubmit.isEnabled = responseString == null
        if (responseString != null) {
            // An <error> tag in the response carries a message to show instead of finishing
            val error = Regex("<error>(.*?)</error>").find(responseString)?.groups?.get(1)?.value
            if (!TextUtils.isEmpty(error)) {
                _binding!!.btnSubmit.isEnabled = true
                UiUtil.showToastS(error)
                return
            }
            // Completed survey ids are kept as one comma-separated string. For example, a stored
            // "s1" with quizId "s2" becomes "s1,s2".
            val preferences = PreferencesManager.getInstance(activity)
            val surveyId = preferences.getSurveyId()
            if (!TextUtils.isEmpty(surveyId)) {
                preferences.setSurveyId("$surveyId,$quizId")
            } else {
                preferences.setSurveyId(quizId)
            }
            // Stores the number of answer entries, which may be fewer than the number of questions
            // when submit was pressed early.
            preferences.setAttemptedQuestionNo(quizAnswersList.size)
            val endPageFragment = QuizEndPageFragment.newInstance(quizId, response, "0", null, false, mSecPos, true)
            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, endPageFragment)
        }
    }

    /**
     * Resets the spinner and the button, then shows the exception message, or "Error" when the
     * message is null or empty.
     */
    fun onError(e: Exception) {
        _binding!!.progressBar.visibility = View.GONE
        _binding!!.btnSubmit.isEnabled = true
        if (!TextUtils.isEmpty(e.message)) {
            UiUtil.showToastS(e.message)
        } else {
            UiUtil.showToastS("Error")
        }
    }

    /**
     * The locked look: the button is disabled and gets the same rounded outline as the enabled
     * one, but with a dark grey fill.
     */
    fun updateSubmitButton() {
        activity?.let {
            _binding!!.btnSubmit.setEnabled(false)
            val shape = GradientDrawable().apply {
                cornerRadius = UiUtil.convertDpTOPixel(32, it).toFloat()
                setStroke(
                    UiUtil.convertDpTOPixel(1, it),
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.quiz_btn_outline_color
                    )
                )
                setColor(Color.DKGRAY)
            }
            _binding!!.btnSubmit.background = shape
        }
    }

    /**
     * Single-choice questions replace their stored answer. Every other type appends the choice to
     * a comma-separated list.
     */
    override fun onItemClick(quizId: String?, type: String?, answer: String, position: Int, remove: Boolean) {
        if (type == "single-mcq") {
            updateAnswer(quizId, answer, type, false, remove)
        } else {
            updateAnswer(quizId, answer, type, true, remove)
        }
    }

    /**
     * Every answer change goes through here. Entries are matched by question id, so there is at
     * most one entry per question, and progress is recomputed after each change.
     */
    fun updateAnswer(
        questionId: String?,
        choiceId: String,
        type: String?,
        addToExisting: Boolean,
        remove: Boolean
    ) {
        val existing = quizAnswersList.find { it.id == questionId }

        if (remove) {
            if (type == "multiple-mcq") {
                // Example: an entry holding "a,b,c" with "b" removed becomes "a, c". The old entry
                // is taken out and a new one added at the end of the list. If nothing is left, no
                // entry remains.
                val surveyAnswer = (existing?.surveyItem?.answer ?: "").split(",")
                existing?.let { quizAnswersList.remove(it) }
                val values = surveyAnswer.map { it.trim() }.filter { it != choiceId && it.isNotEmpty() }.joinToString(", ")
                existing?.surveyItem?.answer = values
                if (values.isEmpty()) {
                    existing?.let { quizAnswersList.remove(it) }
                } else {
                    quizAnswersList.add(
                        SurveyPostRequestModel(
                            questionId,SurveyPostRequestItem(type = type, answer = values)
                        )
                    )
                }
            } else {
                // For every other type, a removal drops the whole entry, whatever the choiceId.
                existing?.let { quizAnswersList.remove(it) }
            }
        } else {
            if (existing != null) {
                // Appending does not check for duplicates, so the same choice sent twice is stored
                // twice.
                if (addToExisting) {
                    // Append the choice to the existing comma-separated answer
                    existing.surveyItem?.answer = if (existing.surveyItem?.answer!!.isEmpty()) {
                        choiceId
                    } else "${existing.surveyItem?.answer},$choiceId"
                } else {
                    existing.surveyItem?.answer = choiceId
                }
            } else {
                quizAnswersList.add(
                    SurveyPostRequestModel(
                        questionId,SurveyPostRequestItem(type = type, answer = choiceId)
                    )
                )
            }
        }

        total = questionList?.size ?: 0
        selectedQuestionNo = quizAnswersList.size
        // Integer division rounds down. For example, 3 answers out of 8 questions gives 37.
        selectedPercentage = selectedQuestionNo * 100 / total
        updateProgress()

        // Only when every question has an entry is the button enabled and given the result's
        // colour. Any other count returns it to the locked look.
        if (quizAnswersList.size == total) {
            if (total - quizAnswersList.size == 0) {
                _binding!!.btnSubmit.setEnabled(true)
                btnbgcolor?.let { color ->
                    if (color.isNotEmpty()) {
                        if (getBgColorQuiz(color)?.isNotEmpty() == true) {

                            activity?.let { con ->
                                val shape = GradientDrawable().apply {
                                    cornerRadius =
                                        UiUtil.convertDpTOPixel(32, con).toFloat()
                                    setStroke(
                                        UiUtil.convertDpTOPixel(1, con),
                                        ContextCompat.getColor(
                                            requireActivity(),
                                            R.color.quiz_btn_outline_color
                                        )
                                    )
                                    setColor(Color.parseColor(getBgColorQuiz(color)))
                                }
                                _binding!!.btnSubmit.background = shape
                            }
                        }

                    }

                }
            }
        } else {
            updateSubmitButton()
        }
    }

    /**
     * The slider value is stored as its float string, for example 4f becomes "4.0", and it
     * replaces any earlier value.
     */
    override fun onSliderChange(value: Float, fromUser: Boolean, quizId: String?, type: String?) {
        updateAnswer(quizId, value.toString(), type, false, false)
    }

    /**
     * The ranking order string replaces the earlier one instead of being appended.
     */
    override fun onRankingChange(pollId: String?, type: String?, answer: String) {
        updateAnswer(pollId, answer, type, false, false)
    }

    /**
     * Clearing a text field removes its entry, so the answered count and percentage go down again.
     */
    override fun onTextChange(shortText: String, quizId: String?, type: String?) {
        if (shortText.isNotEmpty())
            updateAnswer(quizId, shortText, type, false, false)
        else
            updateAnswer(quizId, shortText, type, false, true)
    }

    /**
     * The pending idle runnable and the keyboard listener are removed while the binding still
     * exists. Only after that is _binding cleared.
     */
    override fun onDestroyView() {
        // Stop pending scroll debounce callbacks
        _binding!!.surveyNestedScrollView.removeCallbacks(idleRunnable)
        // Remove the keyboard layout listener
        keyboardLayoutListener?.let {
            _binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The screen name ends with an empty title when the host is not a QuizPlayActivity.
        MarfeelAnalyticsHandler.trackScreen("Survey - ${quizPlayActivity?.surveyTitle.orEmpty()}")
    }

    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Survey - ${quizPlayActivity?.surveyTitle.orEmpty()}")
    }
}
