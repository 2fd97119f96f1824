/*
 * Gson model whose questions list stays null when the JSON lacks that key.
 */
package com.velvino.core.io.response

import com.google.gson.annotations.SerializedName

data class HeroQuestionsResponse(
    @SerializedName("questions")
    val questions: List<String>? = null
)
