/*
 * Shows one quiz question page. newInstance packs the question and display settings into the
 * arguments bundle and stores the click listener in the companion. onViewCreated unpacks them,
 * fills the counter, question text, background image and next-button label, and binds the options
 * list. Choosing an option records the answer in the public fields and enables the next button.
 * Tapping next passes those fields to the stored listener through goToNextPage.
 */
package com.velvino.core.quiz.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentQuizQuesPageBinding
import com.velvino.core.quiz.adapter.OptionsListAdapter
import com.velvino.core.quiz.model.Question
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getBgColorQuiz
import com.velvino.core.utils.getParcelableCompat

class QuizQuestionPageFragment : BaseFragment() {
    private var question: Question? = null
    private var totalQues = 0
    private var currentQuesPos = 0
    private var bgImageUrl: String? = null
    private var btnBgColor: String? = null
    private var btnTitle: String? = null
    private var finishBtnTitle: String? = null

    private var _binding: FragmentQuizQuesPageBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * These fields are read by goToNextPage. clicked also lets onViewCreated restore an enabled
     * button when the view is rebuilt after an answer was chosen.
     */
    @JvmField var clicked = false
    @JvmField var answerValue: String = ""
    @JvmField var quesId: String = ""
    @JvmField var isCorrectAns = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQuizQuesPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun updateNextButton() {
        binding.btnNext.isEnabled = true
        // The button is restyled only when both the raw and the converted color are non-empty and
        // an activity is attached. Otherwise it is enabled but keeps its current background.
        // Color.parseColor throws on a string it cannot parse.
        if (btnBgColor.isNullOrEmpty().not() && btnBgColor!!.getBgColorQuiz().isNullOrEmpty().not() && activity != null) {
            val btnColor = Color.parseColor(btnBgColor!!.getBgColorQuiz())
            binding.btnNext.applyQuizShadowPill(btnColor, glass = true)
        }
    }

    override fun onResume() {
        super.onResume()
        val title = (activity as? QuizPlayActivity)?.getQuizTitle().orEmpty()
        // With currentQuesPos 2 and totalQues 5, this is "Quiz Question 3/5 - ", and the quiz
        // title follows it.
        val quesNo = "Quiz Question ${currentQuesPos + 1}/$totalQues - "
        MarfeelAnalyticsHandler.trackScreen(
            quesNo + title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            question = it.getParcelableCompat("quiz_response")
            bgImageUrl = it.getString("url_string")
            totalQues = it.getInt("total_ques")
            // The position is zero-based, so every displayed number adds 1.
            currentQuesPos = it.getInt("clicked_pos")
            btnBgColor = it.getString("btnBgColor")
            btnTitle = it.getString("btntitle")
            finishBtnTitle = it.getString("finish_btntitle")
        }
        bgImageUrl?.let { binding.bgImage.let{binding-> Glide.with(this).load(it).transform().into(binding) } }
        // The counter is split over two views: position 2 of 5 shows "Q 3/" here and "5" in
        // questionNo.
        val question_counter = "Q ".plus("${currentQuesPos + 1}/")
        binding.questionCounter.text = question_counter
        binding.questionNo.text = totalQues.toString()
        if (question?.question.isNullOrEmpty().not()){
            binding.questionText.text = Html.fromHtml(question?.question, Html.FROM_HTML_MODE_COMPACT)
        }
        // This matches only on the last question, for example position 4 of 5. It uses the finish
        // title, or the submit string when that title is empty. Other questions keep the layout's
        // label unless btnTitle is set.
        if (currentQuesPos + 1 == totalQues) {
            if (!TextUtils.isEmpty(finishBtnTitle)) binding.btnNext.text =
                    finishBtnTitle else binding.btnNext.text =
                    activity?.getString(R.string.submit)
        } else if (!TextUtils.isEmpty(btnTitle)) {
            binding.btnNext.text = btnTitle
        }
        // With no answer yet, the button is disabled and drawn in dark gray until an option is
        // chosen.
        if (clicked) updateNextButton() else if (activity != null) {
            binding.btnNext.isEnabled = false
            binding.btnNext.applyQuizShadowPill(Color.DKGRAY, glass = true)
        }
        binding.btnNext.setOnClickListener {
            goToNextPage(
                    this
            )
        }
        val manager = LinearLayoutManager(activity)
        binding.listViewQues.layoutManager = manager
        // Throws if the arguments held no question. Null options, id or answer become empty
        // values.
        val optionsListAdapter = OptionsListAdapter(requireActivity(), question!!.options.orEmpty(),question!!.id.orEmpty(),question!!.answer.orEmpty())
        binding.listViewQues.adapter = optionsListAdapter
        optionsListAdapter.setOnClickListener(object : OptionsListAdapter.OnClickListener {
            override fun onClick(queId: String, ansValue: String, isRightAns: Boolean) {
                // The button is enabled before the answer fields are stored, and both happen
                // inside this same callback.
                clicked = true
                updateNextButton()
                quesId = queId
                answerValue = ansValue
                isCorrectAns = isRightAns
            }
        })
    }

    companion object {
        /**
         * This is shared by every instance, so all pages report to the listener passed to the
         * latest newInstance call.
         */
        private var quizPlayClickListener: QuizPlayClickListener? = null
        fun newInstance(
            question: Question,
            bgImageUrl: String?,
            totalQues: Int,
            currentQuesPos: Int,
            btnBgColor: String?,
            btnTitle: String?,
            finishBtnText: String?,
            clickListener: QuizPlayClickListener
        ): Fragment {
            val contentFragment = QuizQuestionPageFragment()
            val bundle = Bundle()
            bundle.putParcelable("quiz_response", question)
            bundle.putString("url_string", bgImageUrl)
            bundle.putInt("total_ques", totalQues)
            bundle.putInt("clicked_pos", currentQuesPos)
            bundle.putString("btnBgColor", btnBgColor)
            bundle.putString("btntitle", btnTitle)
            bundle.putString("finish_btntitle", finishBtnText)
            contentFragment.arguments = bundle
            Companion.quizPlayClickListener = clickListener
            return contentFragment
        }

        fun goToNextPage(questionPageFragment: QuizQuestionPageFragment) {
            // The listener is called only when the position is below the total and an answer was
            // chosen. Without an answer, a toast is shown instead.
            if (questionPageFragment.currentQuesPos < questionPageFragment.totalQues) {
                if (!TextUtils.isEmpty(questionPageFragment.answerValue)) {
                    quizPlayClickListener?.loadNextPage(questionPageFragment.currentQuesPos,
                            questionPageFragment.quesId, questionPageFragment.answerValue, questionPageFragment.isCorrectAns)
                } else {
                    UiUtil.showToastS(questionPageFragment.activity?.getString(R.string.msg_ans_not_selected))
                }
            }
        }
    }
}
