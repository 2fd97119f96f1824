package com.velvino.core.ui.newsletter

import kotlinx.coroutines.flow.update

/**
 * Hits [NewsletterRepository.loadSubscriptions] and updates [NewsletterUiState]
 * with the result. The hero subscription is pulled out of `subscribedIds` and
 * tracked separately in `isHeroSubscribed`.
 */
internal suspend fun NewsletterViewModel.loadSubscriptions() {
    // Clears the previous error before the call, so a retry doesn't keep showing the old message.
    _uiState.update { it.copy(isLoading = true, errorMessage = null) }
    repository.loadSubscriptions()
        .onSuccess { all ->
            _uiState.update {
                // E.g. all = {a, b, heroId} gives subscribedIds {a, b} and isHeroSubscribed true.
                it.copy(
                    subscribedIds = all - heroId,
                    isHeroSubscribed = heroId in all,
                    isLoading = false,
                )
            }
        }
        .onFailure { err ->
            _uiState.update { it.copy(isLoading = false, errorMessage = err.message) }
            _events.send(NewsletterEvent.ShowError(err.message ?: "Failed to load"))
        }
}
