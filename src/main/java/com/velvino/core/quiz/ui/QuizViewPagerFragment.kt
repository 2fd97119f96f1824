/*
 * Runs a quiz one question per page in a ViewPager2. After the last answer it passes the collected
 * answers and a percentage score to an end page. onViewCreated reads the quiz response, quiz id
 * and section position from the arguments that newInstance writes, then builds a
 * QuestionPagerAdapter with this fragment as its click listener. Each answer callback to
 * loadNextPage records the answer under its question id. It then either moves the pager forward
 * or, on the last page, swaps the container to QuizEndPageFragment. Swiping is turned off, so the
 * user moves forward only through these callbacks.
 */
package com.velvino.core.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.databinding.FragmentQuizViewpagerBinding
import com.velvino.core.quiz.adapter.QuestionPagerAdapter
import com.velvino.core.quiz.model.QuizQuesModel
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.model.Result
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.getParcelableCompat
import com.velvino.core.utils.getResponseFromType
import org.json.JSONObject

class QuizViewPagerFragment : BaseFragment(), QuizPlayClickListener {
    private var _binding: FragmentQuizViewpagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!
    /**
     * Stays 0 until a non-empty question list is bound to the pager.
     */
    private var pagerSize = 0
    private var response: QuizResponse? = null
    private var results: Result? = null
    /**
     * Keyed by question id, so a second answer to the same id replaces the first and counts only
     * once.
     */
    private var quizResultList : HashMap<String, QuizQuesModel> = hashMapOf()
    private var quizId = ""
    private var score = ""
    private var mSecPosition = -1

    companion object {

        fun newInstance(result: QuizResponse?, quizId : String,mSecPosition : Int) =
            QuizViewPagerFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("quiz_response", result)
                    putString("quiz_id", quizId)
                    putInt("section_position", mSecPosition)
                }
                arguments = bundle
            }
    }

    /**
     * Called by the adapter when a question is answered; position is the index of the page that
     * was just answered.
     */
    override fun loadNextPage(position: Int, quesId: String, selectedAnswer: String, isCorrect: Boolean) {
        quizResultList[quesId] = QuizQuesModel(quesId, selectedAnswer, isCorrect)
        // With 5 questions, positions 0 to 3 move to the next page and position 4 ends the quiz.
        if (pagerSize - 1 > position) {
            binding.viewPager2.setCurrentItem(position + 1)
        } else {
            val quizId = quizId
            val res = response

            var correctCounter = 0
            quizResultList.forEach {
               if (it.value.isCorrectAnswer!!){
                   correctCounter++
               }
            }
            // Integer division truncates: 2 correct out of 3 gives 200 / 3 = 66, passed on as
            // "66".
            val percentage = ((correctCounter * 100 )/pagerSize).toString()

            // Builds an object mapping each question id to its selected answer; keys follow
            // HashMap iteration order, not question order.
            val jsonObject = JSONObject()
            quizResultList.forEach {
                jsonObject.put(it.key,it.value.selectedAns)
            }

            val selectedAnswers = jsonObject.toString()

            val fragment = QuizEndPageFragment.newInstance(
                quizId = quizId, result = res, score = percentage, answerList = selectedAnswers,
                beforeLogin = true, mSectionPos = mSecPosition, isFromSurvey = false
            )

            // Replaces the fragment in R.id.container, so this quiz page leaves the container.
            FragmentHelper.replaceFragmentWithAnim(activity, R.id.container, fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuizViewpagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.trackScreen("Quiz - ${(activity as? QuizPlayActivity)?.quizTitle.orEmpty()}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty quiz id and section position 0.
        arguments?.apply {
            response = getParcelableCompat("quiz_response")
            quizId = this.getString("quiz_id", "")
            mSecPosition = this.getInt("section_position")
        }

        activity?.let { ctx ->
            response?.let {
                // Only the result returned for the "question" type drives the pager; if response
                // is null, results stays null.
                results = getResponseFromType("question", it.results)
            }

            results?.let { res ->
                res.questions?.let { ques ->
                    if (ques.isNotEmpty()) {
                        val adapter = QuestionPagerAdapter(
                            ctx,
                            ques,
                            res.bgimage,
                            res.btnbgcolor,
                            res.btntitle,
                            res.btnFinishTitle,
                            this
                        )
                        pagerSize = ques.size
                        binding.viewPager2.apply {
                            this.adapter = adapter
                            orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            // Turns off swiping so answers are recorded in order before each page
                            // change.
                            isUserInputEnabled = false
                        }
                    }
                }
            }
        }

    }
}
