/*
 * Closed set of events: show an error message, or go to login.
 */
package com.velvino.core.ui.newsletter

sealed interface NewsletterEvent {
    data class ShowError(val message: String) : NewsletterEvent
    data object NavigateToLogin : NewsletterEvent
}
