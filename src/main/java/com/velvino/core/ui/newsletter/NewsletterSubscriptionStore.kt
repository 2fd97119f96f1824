package com.velvino.core.ui.newsletter

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.PreferencesManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.subscribeToNewsletter
import unnamed.unsubscribeFromNewsletter

/**
 * App-wide, process-scoped store for the user's Mailmodo newsletter
 * subscriptions, kept as a `Set<String>` of list ids.
 *
 * The store is fed by [loadSubscribed] (GET of the user's subscriptions) and
 * by [subscribe] / [unsubscribe], which mark the id as pending and run the
 * request on [scope].
 */
object NewsletterSubscriptionStore {
    data class PendingSubscription(
        val id: String,
        val label: String,
        val source: String,
        val screenName: String? = null,
        val domain: String?,
        val link: String?
    )

    /**
     * Volatile because it is written from UI callers and read on the IO scope's threads.
     */
    @Volatile
    var pendingSubscription: PendingSubscription? = null

    @Volatile
    var pendingWidgetNewsItem: NewsItems? = null

    internal val _subscribedIds = mutableStateOf<Set<String>>(emptySet())
    private val _isLoggedIn = mutableStateOf(false)
    private val _hasEmail = mutableStateOf(false)
    private val _pendingIds = mutableStateOf<Set<String>>(emptySet())

    /**
     * Counter of in-flight subscribe/unsubscribe requests. While > 0,
     * [loadSubscribed] does not overwrite [_subscribedIds] and [refreshAuth]
     * does not clear it.
     */
    internal val inFlightOps = java.util.concurrent.atomic.AtomicInteger(0)

    /**
     * Process-wide scope, not tied to any activity or composition.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal fun setPending(id: String, pending: Boolean) {
        // Ids are added with their case as given, but removal drops every entry that matches
        // ignoring case, so a release clears all case variants of that id.
        _pendingIds.value = if (pending) _pendingIds.value + id else _pendingIds.value.filterNot { it.equals(id, ignoreCase = true) }.toSet()
    }

    internal suspend fun toast(context: Context, message: String) {
        // Toasts must be shown on the main thread; this is called from the IO scope.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when a stored request was handed off; it stays stored while the user is
     * logged out or has no email.
     */
    fun consumePendingIfLoggedIn(context: Context): Boolean {
        refreshAuth(context)
        val pending = pendingSubscription ?: return false

        // Both flags are needed because a user can be logged in without an email, and subscribe
        // needs the email.
        if (_isLoggedIn.value && _hasEmail.value) {
            // Cleared before the launch so a second call, before the coroutine runs, finds nothing
            // and cannot subscribe twice.
            pendingSubscription = null

            // The application context is kept because the coroutine can outlive the caller's
            // activity.
            val appContext = context.applicationContext

            scope.launch {
                if (!isSubscribed(pending.id)) {
                    subscribe(appContext, pending.id)
                }
            }

            return true
        }
        return false
    }

    val hasEmail: State<Boolean>
        get() = _hasEmail

    val pendingIds: State<Set<String>>
        get() = _pendingIds

    /** Read-only handle for Compose. */
    val subscribedIds: State<Set<String>>
        get() = _subscribedIds

    /** Reactive logged-in state; refresh via [refreshAuth]. */
    val isLoggedIn: State<Boolean>
        get() = _isLoggedIn

    fun isPending(id: String): Boolean =
        _pendingIds.value.any { it.equals(id, ignoreCase = true) }

    /** Convenience accessor. */
    fun isSubscribed(id: String): Boolean =
        _subscribedIds.value.any { it.equals(id, ignoreCase = true) }

    /**
     * Pull the user's current Mailmodo subscriptions and replace
     * [_subscribedIds] with the non-blank subscribed lists. Callers without
     * an email no-op, and a null lookup result keeps the in-memory set unchanged.
     */
    suspend fun loadSubscribed(context: Context) {
        // May already empty the set when there is no email, before the early returns below.
        refreshAuth(context)

        val user = com.velvino.core.utils.PreferencesManager.getInstance(context)?.userAuthDetail ?: return

        val email = user.user?.email.orEmpty().takeIf { it.isNotBlank() } ?: return

        val jwt = user.tokens?.accessToken

        val result = MailmodoSubscriptionsRepository.lookup(email, jwt) ?: return

        // Skip overwrite if any subscribe/unsubscribe request is in-flight.
        if (inFlightOps.get() > 0) {
            Log.d(TAG, "loadSubscribed: skipping overwrite, ${inFlightOps.get()} op(s) in-flight")
            return
        }

        // Blank ids are dropped; the set collapses exact duplicates but keeps ids differing only
        // in case.
        val ids = result.subscribedLists
            .filter { it.isNotBlank() }
            .toSet()

        _subscribedIds.value = ids
    }

    /** Force re-fetch from the GET endpoint. */
    fun refresh(context: Context) {

        val appContext = context.applicationContext
        scope.launch { loadSubscribed(appContext) }
    }

    /**
     * Re-read auth state from [PreferencesManager] and reconcile local caches.
     * Without an email, [_subscribedIds] is dropped unless a request is in flight.
     */
    fun refreshAuth(context: Context) {
        val pm = com.velvino.core.utils.PreferencesManager.getInstance(context.applicationContext)
        val user = pm?.userAuthDetail
        _isLoggedIn.value = user?.user != null
        _hasEmail.value = !user?.user?.email.isNullOrBlank()
        // Clear subscribed ids when there is no email and nothing is in flight.
        if (!_hasEmail.value && inFlightOps.get() == 0) {
            // While a toggle runs, the set is kept even without an email so the running request is
            // not contradicted.
            _subscribedIds.value = emptySet()
        }
    }

    /**
     * Idempotent subscribe. No-op if the id is blank, already in the local set,
     * already pending, or the user has no email. Marks [id] as pending and
     * runs the request on [scope].
     */
    fun subscribe(context: Context, id: String) {

        if (id.isBlank()) return

        if (_subscribedIds.value.any { it.equals(id, ignoreCase = true)}) return

        val appContext = context.applicationContext
        val user = com.velvino.core.utils.PreferencesManager
            .getInstance(appContext)?.userAuthDetail
        val email = user?.user?.email.orEmpty().takeIf { it.isNotBlank() }

        if (email == null) {
            Log.w(TAG, "subscribe called without logged-in email, id=$id")
            return
        }

        // Checked only after the email lookup, so a call without an email returns before marking
        // anything pending.
        if (isPending(id)) return
        setPending(id, true)
        // Counted before launching so a concurrent loadSubscribed or refreshAuth sees the request
        // at once, before the coroutine starts.
        inFlightOps.incrementAndGet()
        scope.launch {
            subscribeToNewsletter(email, id, appContext)
        }
    }

    /**
     * Idempotent unsubscribe. No-op if the id is blank, not currently
     * subscribed, already pending, or the user has no email. Marks [id] as
     * pending and runs the request on [scope].
     */
    fun unsubscribe(context: Context, id: String) {

        if (id.isBlank()) return

        if (_subscribedIds.value.none { it.equals(id, ignoreCase = true) }) return

        val appContext = context.applicationContext

        val user = com.velvino.core.utils.PreferencesManager
            .getInstance(appContext)?.userAuthDetail

        val email = user?.user?.email.orEmpty()
            .takeIf { it.isNotBlank() }
        if (email == null) {
            Log.w(TAG, "unsubscribe called without logged-in email, id=$id")
            return
        }

        if (isPending(id)) return
        setPending(id, true)
        inFlightOps.incrementAndGet()
        scope.launch {
            unsubscribeFromNewsletter(email, id, appContext)
        }
    }
}

private const val TAG = "NewsletterSub"
