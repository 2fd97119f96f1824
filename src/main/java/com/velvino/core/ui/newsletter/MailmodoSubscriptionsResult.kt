/*
 * Holds the list names from a successful call; a missing field becomes an empty list.
 */
package com.velvino.core.ui.newsletter

data class MailmodoSubscriptionsResult(
    val subscribedLists: List<String>,
)
