/*
 * Defines a closed set of ask event kinds, each wrapping one payload, such as text, a status code,
 * a session id, an attachment, article lists, follow-up questions, a warning or an error.
 */
package com.velvino.core.ask

/**
 * Being sealed, a when over AskEvent can be exhaustive with no else branch.
 */
sealed interface AskEvent {
    data class Text(val text: String) : AskEvent
    data class Status(val code: String) : AskEvent
    data class SessionId(val sessionId: String) : AskEvent
    data class Attachment(val attachment: AskAttachment) : AskEvent
    data class RelevantArticles(val articles: List<AskArticle>) : AskEvent
    data class RelevantVideos(val videos: List<AskArticle>) : AskEvent
    data class FollowUpQuestions(val questions: List<String>) : AskEvent
    data class ResetText(val reason: String?) : AskEvent
    data class Warning(val message: String) : AskEvent
    data class Error(val message: String) : AskEvent
    /**
     * Done carries no data, so one shared object serves.
     */
    data object Done : AskEvent
}
