package com.velvino.core.quiz.model

/**
 * Type may be null, but answer is mutable and never null.
 */
data class SurveyPostRequestItem(val type: String?, var answer: String)
