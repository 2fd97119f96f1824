/*
 * Sends one subscribe or unsubscribe request through the repository and folds the result into the
 * UI state; on failure only the in-flight mark is cleared and a ShowError event is emitted.
 */
package com.velvino.core.ui.newsletter

import kotlinx.coroutines.flow.update

/**
 * Toggles a single subscription. The id is kept in [NewsletterUiState.inFlightIds]
 * while the repository call runs and removed again once it finishes.
 */
internal suspend fun NewsletterViewModel.setSubscription(
    subscriptionId: String,
    subscribe: Boolean,
    isHero: Boolean,
) {
    _uiState.update { it.copy(inFlightIds = it.inFlightIds + subscriptionId) }
    repository.setSubscription(subscriptionId, subscribe)
        .onSuccess {
            // A hero id only sets isHeroSubscribed; any other id is added to or removed from
            // subscribedIds according to subscribe.
            _uiState.update { state ->
                state.copy(
                    inFlightIds = state.inFlightIds - subscriptionId,
                    isHeroSubscribed = if (isHero) subscribe else state.isHeroSubscribed,
                    subscribedIds = if (isHero) state.subscribedIds
                    else if (subscribe) state.subscribedIds + subscriptionId
                    else state.subscribedIds - subscriptionId,
                )
            }
        }
        .onFailure { err ->
            _uiState.update { it.copy(inFlightIds = it.inFlightIds - subscriptionId) }
            // Falls back to a fixed text when the error carries no message.
            _events.send(NewsletterEvent.ShowError(err.message ?: "Couldn't update subscription"))
        }
}
