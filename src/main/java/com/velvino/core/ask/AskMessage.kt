/*
 * Holds one question-and-answer turn as an immutable value; everything except the question
 * defaults to empty, absent or false.
 */
package com.velvino.core.ask

/**
 * A single conversation turn: the user's question and the answer to it.
 */
data class AskMessage(
    val question: String,
    val answer: String = "",
    val statusText: String? = null,
    val isReadingArticle: Boolean = false,
    val warning: String? = null,
    val error: String? = null,
    val relatedArticles: List<AskArticle> = emptyList(),
    val relatedVideos: List<AskArticle> = emptyList(),
    val followUpQuestions: List<String> = emptyList(),
    val attachment: AskAttachment? = null,
    val attachmentPending: Boolean = false,
    val isStreaming: Boolean = false,
) {
    /**
     * Uses isBlank, so an answer of only whitespace still counts as empty.
     */
    val isAnswerEmpty: Boolean get() = answer.isBlank()
}
