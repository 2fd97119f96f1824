/*
 * Holds the state of the ask screen as a list of question-and-answer messages and feeds streamed
 * answers into it. submit appends a new message, marks the screen as streaming and collects events
 * from the stream client. handle folds each event into the last message only, so only one stream
 * may run at a time, and the isStreaming flag enforces this. Text chunks build up in a shared
 * buffer that is reset on each submit and on ResetText. When the flow completes for any reason,
 * markLastMessageDone clears the streaming flags. cancel and regenerate build on the same helpers,
 * and recommended questions are fetched once and cached in the state.
 */
package com.velvino.core.ask

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AskViewModel(application: Application) : AndroidViewModel(application) {
    internal val streamClient = AskStreamClient(application)
    val repository = AskRepository(application)

    val _uiState = MutableStateFlow(AskUiState())
    val uiState: StateFlow<AskUiState> = _uiState.asStateFlow()

    private var streamJob: Job? = null
    private var accumulated = StringBuilder()
    private var lastArticleId: String? = null

    fun submit(question: String, articleId: String? = null) {
        val trimmed = question.trim()
        // Blank input, a running stream or a pending login requirement makes submit do nothing.
        if (trimmed.isEmpty() || _uiState.value.isStreaming || _uiState.value.loginRequired) {
            return
        }

        accumulated = StringBuilder()
        lastArticleId = articleId
        // History is taken before the new message is added, from answered messages only, keeping
        // the last 10 as user/assistant pairs. For example, 12 answered messages give 20 entries
        // from the last 10.
        val previousHistory = _uiState.value.messages
            .filter { it.answer.isNotBlank() }
            .takeLast(10)
            .flatMap { listOf(AskStreamClient.HistoryEntry("user", it.question), AskStreamClient.HistoryEntry("assistant", it.answer)) }

        val initialStatus = askStatusDisplayText("thinking")
        val newMessage = AskMessage(
            question = trimmed,
            statusText = initialStatus,
            isReadingArticle = !articleId.isNullOrBlank(),
            isStreaming = true,
        )
        // isStreaming is set before the stream starts, so a second submit in the meantime is
        // rejected by the guard above.
        _uiState.update { it.copy(messages = it.messages + newMessage, isStreaming = true) }

        // The session id is read at submit time; a SessionId event from this stream only affects
        // later submits.
        val sessionId = _uiState.value.sessionId
        // onCompletion runs on normal end, on failure and on cancellation, so the streaming flags
        // are always cleared.
        streamJob = viewModelScope.launch {
            streamClient.query(trimmed, previousHistory, sessionId, articleId)
                .onCompletion { markLastMessageDone() }
                .collect { event -> handle(event) }
        }
    }

    private fun handle(event: AskEvent) {
        when (event) {
            is AskEvent.SessionId -> _uiState.update { it.copy(sessionId = event.sessionId) }
            is AskEvent.Status -> {
                updateLastMessage { current ->
                    val statusText = askStatusDisplayText(event.code) ?: event.code
                    current.copy(statusText = statusText)
                }
            }
            is AskEvent.ResetText -> {
                accumulated = StringBuilder()
                updateLastMessage { it.copy(answer = "") }
            }
            is AskEvent.Attachment -> updateLastMessage { it.copy(attachment = event.attachment) }
            is AskEvent.Text -> {
                accumulated.append(event.text)
                // The whole buffer is parsed again on each chunk. For example, chunks "Hel" then
                // "lo" lead to parse("Hello"). The first text also clears the status line.
                val result = AskAnswerParser.parse(accumulated.toString())
                updateLastMessage { it.copy(answer = result.answer, statusText = null) }
            }
            is AskEvent.RelevantArticles -> updateLastMessage { current ->
                current.copy(relatedArticles = sortRelatedLatestFirst(event.articles))
            }
            is AskEvent.RelevantVideos -> updateLastMessage { it.copy(relatedVideos = event.videos) }
            is AskEvent.FollowUpQuestions -> updateLastMessage { it.copy(followUpQuestions = event.questions) }
            is AskEvent.Warning -> updateLastMessage { it.copy(warning = event.message) }
            is AskEvent.Error -> {
                // An "unauthorized" error or the stream's 401 message means the user has to log in first.
                val loginRequired = event.message.contains("unauthorized", ignoreCase = true) ||
                    event.message == "Please log in to continue."
                // For other errors, the message is shown only when no answer text has arrived yet,
                // so a partial answer is kept. A login error leaves the answer untouched.
                updateLastMessage { current ->
                    current.copy(
                        isStreaming = false,
                        statusText = null,
                        answer = if (loginRequired) current.answer else current.answer.ifBlank { event.message },
                    )
                }
                // Once set, loginRequired blocks both submit and regenerate; nothing in this class
                // clears it.
                if (loginRequired) {
                    _uiState.update { it.copy(loginRequired = true) }
                }
            }
            AskEvent.Done -> updateLastMessage { it.copy(isStreaming = false, statusText = null) }
        }
    }

    fun markLastMessageDone() {
        streamJob = null
        _uiState.update { state ->
            state.copy(
                isStreaming = false,
                messages = state.messages.mapIndexed { index, msg ->
                    if (index == state.messages.lastIndex) {
                        // isReadingArticle is cleared here, so the reading indicator lasts only
                        // while the stream runs.
                        msg.copy(isStreaming = false, statusText = null, isReadingArticle = false)
                    } else {
                        msg
                    }
                },
            )
        }
    }

    fun updateLastMessage(block: (AskMessage) -> AskMessage) {
        _uiState.update { state ->
            if (state.messages.isEmpty()) return@update state
            state.copy(messages = state.messages.mapIndexed { index, msg ->
                if (index == state.messages.lastIndex) block(msg) else msg
            })
        }
    }

    fun cancel() {
        streamJob?.cancel()
        streamJob = null
        updateLastMessage { current ->
            val chip = "\n\n---\n\n_Request stopped._"
            current.copy(answer = current.answer + chip)
        }
        markLastMessageDone()
    }

    fun loadRecommendedQuestions() {
        // Questions are fetched only while the cached list is empty. A failed fetch leaves the
        // list empty, so a later call tries again.
        if (_uiState.value.recommendedQuestions.isNotEmpty()) return
        viewModelScope.launch {
            repository.fetchRecommendedQuestions()
                .onSuccess { questions -> _uiState.update { it.copy(recommendedQuestions = questions) } }
        }
    }

    override fun onCleared() {
        streamJob?.cancel()
        super.onCleared()
    }

    fun regenerate() {
        if (_uiState.value.isStreaming || _uiState.value.loginRequired) return
        val lastQuestion = _uiState.value.messages.lastOrNull()?.question ?: return
        // Remove the last message and re-submit
        _uiState.update { state ->
            state.copy(messages = state.messages.dropLast(1))
        }
        // Because the message is dropped first, the new request's history does not include the
        // answer being regenerated, and it reuses the article id of the previous submit.
        submit(lastQuestion, lastArticleId)
    }
}

/**
 * Articles without a date sort last because their key is Long.MIN_VALUE. For example, dates 5,
 * null and 9 give the order 9, 5, null, and ties keep their input order.
 */
private fun sortRelatedLatestFirst(articles: List<AskArticle>): List<AskArticle> =
    articles.sortedByDescending { it.publishedInt ?: Long.MIN_VALUE }
