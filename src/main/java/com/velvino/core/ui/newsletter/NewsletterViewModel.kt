/*
 * Holds the newsletter screen state, loading the subscribed list ids on creation and turning
 * subscribe clicks into toggle calls on the repository. State reaches the UI through uiState, and
 * one-off navigation goes through events. A click made while logged out is parked in pendingId and
 * a login event is sent; onReturnedFromLogin replays that click once the user is signed in. The
 * list id equal to heroId is tracked through its own isHeroSubscribed flag.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewsletterViewModel(
    private val repository: NewsletterRepository,
    private val auth: AuthChecker,
    private val heroId: String = "jane-doe",
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewsletterUiState(isLoading = true))
    internal val uiState: StateFlow<NewsletterUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel keeps a NavigateToLogin that is sent before the UI collects, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<NewsletterEvent>(Channel.BUFFERED)
    val events: Flow<NewsletterEvent> = _events.receiveAsFlow()

    private var pendingId: String? = null

    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Calling getOrThrow inside runCatching sends both a failed Result and a thrown
            // exception to the same getOrElse branch. That branch keeps the previous subscribedIds
            // and records only the error.
            val subscribed = runCatching { repository.loadSubscriptions().getOrThrow() }
                .getOrElse { ex ->
                    Log.e("NewsletterVM", "loadSubscriptions failed", ex)
                    _uiState.update { it.copy(isLoading = false, error = ex.message) }
                    return@launch
                }
            _uiState.update {
                it.copy(
                    subscribedIds = subscribed,
                    isHeroSubscribed = heroId in subscribed,
                    isLoading = false,
                    error = null,
                )
            }
        }
    }

    fun onSubscribeClicked(listId: String) {
        if (!auth.isLoggedIn()) {
            pendingId = listId
            viewModelScope.launch { _events.send(NewsletterEvent.NavigateToLogin) }
            return
        }
        toggleSubscription(listId)
    }

    fun onReturnedFromLogin() {
        // pendingId is cleared even when the user is still logged out, so an abandoned login drops
        // the queued click.
        val id = pendingId ?: return
        pendingId = null
        if (auth.isLoggedIn()) toggleSubscription(id)
    }

    private fun toggleSubscription(listId: String) {
        val current = _uiState.value
        val isHero = listId == heroId
        // The direction comes from the state at click time: if the hero shows as subscribed,
        // shouldSubscribe is false and the call unsubscribes.
        val wasSubscribed = if (isHero) current.isHeroSubscribed else listId in current.subscribedIds
        val shouldSubscribe = !wasSubscribed

        viewModelScope.launch {
            val result = runCatching { repository.setSubscription(listId, shouldSubscribe).getOrThrow() }
            _uiState.update {
                if (isHero) {
                    it.copy(
                        isHeroSubscribed = if (result.isSuccess) shouldSubscribe else it.isHeroSubscribed,
                        inFlightIds = it.inFlightIds - listId,
                        error = result.exceptionOrNull()?.message,
                    )
                } else if (result.isSuccess) {
                    // The id joins or leaves subscribedIds by the call's direction; a failed
                    // non-hero call changes nothing.
                    it.copy(subscribedIds = if (shouldSubscribe) it.subscribedIds + listId else it.subscribedIds - listId)
                } else it
            }
        }
    }

    class Factory(
        private val repository: NewsletterRepository,
        private val auth: AuthChecker,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewsletterViewModel(repository, auth) as T
    }
}
