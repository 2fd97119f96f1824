package com.velvino.core.ui.newsletter

/**
 * Emits [NewsletterEvent.NavigateToLogin] on the view model's event channel.
 */
internal suspend fun NewsletterViewModel.navigateToLogin() {
    // Suspends until the channel accepts the event.
    _events.send(NewsletterEvent.NavigateToLogin)
}
