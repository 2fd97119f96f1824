package com.velvino.core.ui.newsletter

/**
 * Screen-level UI state for newsletter subscriptions: subscribed ids,
 * hero subscribed flag, in-flight row ids, loading flag and error.
 */
internal data class NewsletterUiState(
    val subscribedIds: Set<String> = emptySet(),
    val isHeroSubscribed: Boolean = false,
    val inFlightIds: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val error: String? = null
)
