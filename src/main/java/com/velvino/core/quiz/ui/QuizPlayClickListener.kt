package com.velvino.core.quiz.ui

/**
 * Told by a question page when its answer is given, so the pager can record it and move on.
 */
interface QuizPlayClickListener {
    fun loadNextPage(position: Int, quesId: String, selectedAnswer: String, isCorrect: Boolean)
}
