/*
 * Immutable snapshot of the Ask conversation, suggested questions, and streaming and login flags.
 */
package com.velvino.core.ask

data class AskUiState(
    val messages: List<AskMessage> = emptyList(),
    val recommendedQuestions: Map<String, List<String>> = emptyMap(),
    val isStreaming: Boolean = false,
    val loginRequired: Boolean = false,
    val sessionId: String? = null,
) {
    /**
     * Derived from messages alone, so streaming or session state never affects it.
     */
    val isLanding: Boolean get() = messages.isEmpty()
}
