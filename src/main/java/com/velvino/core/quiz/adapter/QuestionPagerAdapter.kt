/*
 * Gives ViewPager2 one QuizQuestionPageFragment per question. Each page gets its own question and
 * position, plus the total count and the same background, button and finish-text values and click
 * listener as every other page.
 */
package com.velvino.core.quiz.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.quiz.model.Question
import com.velvino.core.quiz.ui.QuizPlayClickListener
import com.velvino.core.quiz.ui.QuizQuestionPageFragment

class QuestionPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val questionList: List<Question>,
    private val bgImageUrl: String?,
    private val btnBgColor: String?,
    private val btnTitle: String?,
    private val finishBtnText: String?,
    private val quizPlayClickListener: QuizPlayClickListener
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = questionList.size

    /**
     * The fragment is built from the question at this position. The list size is passed alongside
     * so each page also receives the total number of questions.
     */
    override fun createFragment(position: Int): Fragment =
        QuizQuestionPageFragment.newInstance(
            questionList.get(position),
            bgImageUrl,
            questionList.size,
            position,
            btnBgColor,
            btnTitle,
            finishBtnText,
            quizPlayClickListener
        )
}
