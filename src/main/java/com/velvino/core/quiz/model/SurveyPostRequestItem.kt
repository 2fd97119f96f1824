/*
 * A serializable survey answer with a nullable type and an answer that can be changed after
 * creation.
 */
package com.velvino.core.quiz.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyPostRequestItem(val type: String?, var answer: String)
