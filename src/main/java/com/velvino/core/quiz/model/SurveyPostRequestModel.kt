/*
 * A serializable request pairing an optional id with one optional, reassignable
 * SurveyPostRequestItem, which is serialized as a nested object.
 */
package com.velvino.core.quiz.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyPostRequestModel(val id: String?, var surveyItem: SurveyPostRequestItem?)
