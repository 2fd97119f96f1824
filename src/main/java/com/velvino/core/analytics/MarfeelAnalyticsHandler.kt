/*
 * Wraps the Compass tracker and its multimedia tracker in one singleton that does nothing until
 * init succeeds: every public call checks the initialized flag first and then forwards to the
 * library instance. Page and screen tracking share a one-shot pending recirculation source.
 * applyBackRecirculation or setPendingRecirculationSource stores a label, and the next trackPage
 * or trackScreen call made without an explicit source takes it and clears it; screen calls drop it
 * when it equals the screen name. Media events need the item to be set up through
 * initializeMediaItem first, and the set of such ids gates trackMediaEvent, losing an id after END
 * or a failed event. User type and id are read from stored preferences at init and can be synced
 * again later.
 */
package com.velvino.core.analytics

import android.content.Context
import android.util.Log
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.marfeel.compass.core.model.compass.UserType
import com.marfeel.compass.core.model.multimedia.Event
import com.marfeel.compass.core.model.multimedia.MultimediaMetadata
import com.marfeel.compass.core.model.multimedia.Type
import com.marfeel.compass.tracker.CompassTracking
import com.marfeel.compass.tracker.multimedia.MultimediaTracking
import com.velvino.core.utils.PreferencesManager
import java.util.Collections
import kotlin.jvm.JvmOverloads

/**
 * Marfeel CompassTracking wrapper entry point.
 */
object MarfeelAnalyticsHandler {

    /**
     * Log tag shared by every debug and warning message in this object.
     */
    private const val TAG = "MarfeelAnalytics"

    /**
     * Last title given to setCurrentNavTitle; it takes priority over currentScreenType when
     * applyBackRecirculation picks a source.
     */
    @Volatile
    private var currentNavTitle: String? = null

    /** Current open screen (detail, category, etc.) – fallback source for [applyBackRecirculation]. */
    @Volatile
    private var currentScreenType: String? = null

    /**
     * Set only after CompassTracking.initialize returns without throwing; while it is false every
     * tracking method returns early, and once it is true init does nothing.
     */
    private var initialized = false

    /**
     * One-shot label written by setPendingRecirculationSource or applyBackRecirculation and
     * read-and-cleared by consumePendingRecirculationSource, so at most one later page or screen
     * call uses it.
     */
    @Volatile
    private var pendingRecirculationSource: String? = null

    /**
     * Media item IDs that have already been initialized via [initializeMediaItem].
     * Per-item events for ids not in this set are skipped; ids are removed after
     * [Event.END] or when registering an event fails.
     */
    private val initializedMediaIds: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf())

    /** Returns the given or pending recirculation source, or null if it equals [screen]. */
    fun resolveRecirculationSource(screen: String?, recirculationSource: String?): String? {
        // An explicit source wins and leaves the pending value in place; the pending value is
        // consumed only when no source is passed.
        val source = recirculationSource ?: consumePendingRecirculationSource()
        // Example: pending "Detail" with screen "Detail" yields null, so a screen is never sent as
        // its own source, yet the pending value has already been cleared.
        return if (source == screen) null else source
    }

    fun applyBackRecirculation() {
        // The nav title is preferred; the screen type is used only when no title is set.
        val source = currentNavTitle ?: currentScreenType

        // If both are null the pending value is left as it was rather than cleared.
        source?.let(::setPendingRecirculationSource)
    }

    /**
     * The also block runs after the value is captured, so the old value is returned and the field
     * ends up null.
     */
    fun consumePendingRecirculationSource(): String? =
        pendingRecirculationSource.also { pendingRecirculationSource = null }

    fun init(context: Context?) {
        // A null context or a second call is ignored without logging.
        if (initialized || context == null) return
        if ("YOUR_MARFEEL_ACCOUNT_ID".isEmpty()) {
            Log.d(TAG, "skip init: empty MARFEEL_ACCOUNT_ID")
            return
        }
        try {
            // applicationContext is passed instead of the given context, so an Activity context is
            // never handed to the tracker.
            CompassTracking.initialize(context.applicationContext, "YOUR_MARFEEL_ACCOUNT_ID", 4)
            // Set before syncUserJourney because that method returns early while uninitialized; if
            // initialize throws, the flag stays false and a later init call can try again.
            initialized = true
            syncUserJourney(context)
        } catch (t: Throwable) {
            Log.w(TAG, "Marfeel init failed", t)
        }
    }

    /**
     * Audio wrapper: fixed audio provider string and Type.AUDIO, with optional duration and no
     * live flag.
     */
    fun initializeAudioItem(
        id: String,
        providerId: String,
        title: String?,
        url: String?,
        thumbnail: String? = null,
        durationSeconds: Int? = null
    ) {
        initializeMediaItem(
            id = id,
            provider = "examplenews-audio",
            providerId = providerId,
            type = Type.AUDIO,
            title = title,
            url = url,
            thumbnail = thumbnail,
            durationSeconds = durationSeconds,
        )
    }

    /**
     * Live TV goes through as a VIDEO item with isLive true and no duration.
     */
    fun initializeLiveTvItem(
        id: String,
        providerId: String,
        title: String?,
        url: String?,
        thumbnail: String? = null
    ) {
        initializeMediaItem(
            id = id,
            provider = "examplenews-livetv",
            providerId = providerId,
            type = Type.VIDEO,
            title = title,
            url = url,
            thumbnail = thumbnail,
            isLive = true,
        )
    }

    fun initializeMediaItem(
        id: String,
        provider: String,
        providerId: String,
        type: Type,
        title: String? = null,
        url: String? = null,
        thumbnail: String? = null,
        authors: String? = null,
        durationSeconds: Int? = null,
        isLive: Boolean = false,
        publishTimeMillis: Long? = null,
        description: String? = null
    ) {
        // Before init nothing is set up and the id is not recorded, so later events for it are
        // dropped too.
        if (!initialized) return
        Log.d(
            TAG,
            "initializeMediaItem id=$id provider=$provider type=$type title=$title thumbnail=$thumbnail"
        )
        val multimediaTracking = MultimediaTracking.getInstance()
        // Every detail besides id, provider, providerId and type travels in MultimediaMetadata;
        // any of these fields may be null.
        multimediaTracking.initializeItem(
            id,
            provider,
            providerId,
            type,
            MultimediaMetadata(
                isLive = isLive,
                title = title,
                description = description,
                url = url,
                thumbnail = thumbnail,
                authors = authors,
                publishTime = publishTimeMillis,
                duration = durationSeconds
            )
        )
        // Added only after initializeItem returns, so if it throws the id stays out and its events
        // are skipped; adding an id twice has no effect because this is a set.
        initializedMediaIds.add(id)
    }

    /**
     * Video wrapper: fixed video provider string and Type.VIDEO, not live.
     */
    fun initializeVideoItem(
        id: String,
        providerId: String,
        title: String?,
        url: String?,
        thumbnail: String? = null,
        durationSeconds: Int? = null
    ) {
        initializeMediaItem(
            id = id,
            provider = "examplenews-video",
            providerId = providerId,
            type = Type.VIDEO,
            title = title,
            url = url,
            thumbnail = thumbnail,
            durationSeconds = durationSeconds,
        )
    }

    fun setCurrentNavTitle(title: String?) {
        // Null clears the title, so applyBackRecirculation falls back to currentScreenType.
        currentNavTitle = title
    }

    /** Set to the open screen name (e.g. "Detail"); used as fallback by [applyBackRecirculation]. */
    fun setCurrentScreenType(type: String?) {
        currentScreenType = type
    }

    fun setLandingPage(landingPage: String?) {
        // Null or empty landing pages are ignored rather than sent.
        if (!initialized || landingPage.isNullOrEmpty()) return
        Log.d(TAG, "setLandingPage $landingPage")
        CompassTracking.getInstance().setLandingPage(landingPage)
    }

    fun setPageVar(name: String, value: String?) {
        // Both name and value must be non-empty, otherwise nothing is sent.
        if (!initialized || name.isEmpty() || value.isNullOrEmpty()) return
        Log.d(TAG, "setPageVar $name=$value")
        CompassTracking.getInstance().setPageVar(name, value)
    }

    fun setPendingRecirculationSource(source: String?) {
        pendingRecirculationSource = source
    }

    fun stopTracking() {
        // Before init there is no tracker instance to stop, so the call is ignored.
        if (!initialized) return
        CompassTracking.getInstance().stopTracking()
    }

    fun syncUserJourney(context: Context?) {
        if (!initialized || context == null) return
        // A null PreferencesManager instance ends the sync with nothing set.
        val prefs = PreferencesManager.getInstance(context) ?: return
        val loginInfo = prefs.userAuthDetail
        // Subscription wins over login: a subscribed user is Paid even with auth details, a
        // logged-in unsubscribed user is Logged, and no auth details means Anonymous.
        val userType = when {
            prefs.isSubscribedUser -> UserType.Paid
            loginInfo != null -> UserType.Logged
            else -> UserType.Anonymous
        }
        CompassTracking.getInstance().apply {
            if (loginInfo != null) {
                // setUserId is called only for a present, non-blank id; otherwise only the user
                // type is updated.
                loginInfo.user?.userId?.takeIf { it.isNotBlank() }?.let(::setUserId)
            }
            setUserType(userType)
        }
    }

    fun trackConversion(name: String) {
        // Empty conversion names are ignored.
        if (!initialized || name.isEmpty()) return
        Log.d(TAG, "trackConversion $name")
        CompassTracking.getInstance().trackConversion(name)
    }

    /**
     * Each one-line media method maps to a single Event and passes through all of
     * trackMediaEvent's checks.
     */
    fun trackMediaAdPlay(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.AD_PLAY, positionSeconds)

    fun trackMediaBackScreen(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.BACK_SCREEN, positionSeconds)

    fun trackMediaEnd(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.END, positionSeconds)

    fun trackMediaEnterViewport(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.ENTER_VIEWPORT, positionSeconds)

    /**
     * A media card coming into view: the item is set up from its metadata the first time
     * (mediaType "audio" as audio, any other as video; mediaSubType as the provider id), then its
     * ENTER_VIEWPORT is sent at its start. A card without an id is not tracked.
     */
    fun trackMediaEnterViewport(
        mediaId: String?,
        mediaType: String,
        mediaSubType: String,
        mediaTitle: String?,
        mediaDescription: String?,
        mediaThumbnailUrl: String?
    ) {
        if (mediaId.isNullOrEmpty()) return
        // Setup happens once per id; later entries skip it until the id is removed after END or a
        // failed event.
        if (mediaId !in initializedMediaIds) {
            val isAudio = mediaType.equals("audio", ignoreCase = true)
            initializeMediaItem(
                id = mediaId,
                provider = if (isAudio) "examplenews-audio" else "examplenews-video",
                providerId = mediaSubType,
                type = if (isAudio) Type.AUDIO else Type.VIDEO,
                title = mediaTitle,
                thumbnail = mediaThumbnailUrl,
                description = mediaDescription
            )
        }
        // Sent at position 0; before init the setup above does nothing and trackMediaEvent drops
        // this event as well.
        trackMediaEnterViewport(mediaId, 0)
    }

    /**
     * Central gate for every per-item media event: requires init, a non-empty id and an id
     * recorded by initializeMediaItem.
     */
    fun trackMediaEvent(id: String, event: Event, currentPositionSeconds: Int) {
        if (!initialized || id.isEmpty()) return
        // Events for ids never set up are logged and dropped rather than passed to the library.
        if (id !in initializedMediaIds) {
            Log.d(TAG, "skip $event for uninitialized media id=$id pos=${currentPositionSeconds}s")
            return
        }
        try {
            MultimediaTracking.getInstance().registerEvent(id, event, currentPositionSeconds)
            Log.d(TAG, "$event for media id=$id pos=${currentPositionSeconds}s")
        } catch (t: IllegalStateException) {
            Log.w(TAG, "registerEvent failed for id=$id event=$event", t)
            initializedMediaIds.remove(id)
        }
        // END closes the item even when sending succeeded: after PLAY at 0s and END at 120s, a new
        // PLAY is skipped until the item is set up again.
        if (event == Event.END) {
            initializedMediaIds.remove(id)
        }
    }

    fun trackMediaFullScreen(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.FULL_SCREEN, positionSeconds)

    fun trackMediaLeaveViewport(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.LEAVE_VIEWPORT, positionSeconds)

    fun trackMediaMute(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.MUTE, positionSeconds)

    fun trackMediaPause(id: String, positionSeconds: Int) {
        // Logged before delegating, so this line appears even when the event itself is dropped.
        Log.d(TAG, "trackMediaPause id=$id pos=${positionSeconds}s")
        trackMediaEvent(id, Event.PAUSE, positionSeconds)
    }

    fun trackMediaPlay(id: String, positionSeconds: Int) {
        Log.d(TAG, "trackMediaPlay id=$id pos=${positionSeconds}s")
        trackMediaEvent(id, Event.PLAY, positionSeconds)
    }

    /**
     * Progress is reported as UPDATE_CURRENT_TIME at the given position.
     */
    fun trackMediaProgress(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.UPDATE_CURRENT_TIME, positionSeconds)

    fun trackMediaUnmute(id: String, positionSeconds: Int) = trackMediaEvent(id, Event.UNMUTE, positionSeconds)

    // ---------------------------------------------------------------------------
    // Page tracking
    // ---------------------------------------------------------------------------

    /**
     * Track a page by URL. Uses the provided recirculationSource if non-null;
     * otherwise uses the pending recirculation source captured from a prior
     * back-tap.
     * Pass [recirculationSource] explicitly to bypass the pending mechanism.
     */
    @JvmOverloads
    fun trackPage(context: Context?, url: String?, recirculationSource: String? = null) {
        if (!initialized || url.isNullOrEmpty()) return
        // Unlike trackScreen, a page keeps a source even when it equals the url.
        val recirculation = recirculationSource ?: consumePendingRecirculationSource()
        Log.d(TAG, "trackPage $url recirculation=$recirculation")
        // A null source picks the single-argument overload instead of passing null.
        if (recirculation != null) {
            CompassTracking.getInstance().trackNewPage(url, recirculation)
        } else {
            CompassTracking.getInstance().trackNewPage(url)
        }
    }

    /**
     * Track a page by URL without any recirculation source.
     * Does not consume pendingRecirculationSource.
     */
    fun trackPageWithoutRecirculation(url: String?) {
        // The pending source stays stored for whichever call consumes it next.
        if (!initialized || url.isNullOrEmpty()) return
        Log.d(TAG, "trackPage $url ")
        CompassTracking.getInstance().trackNewPage(url)
    }

    /**
     * Track a screen by name. Uses the provided recirculationSource if non-null;
     * otherwise uses the pending recirculation source captured from a prior back-tap.
     * Pass [recirculationSource] explicitly to bypass the pending mechanism.
     */
    @JvmOverloads
    fun trackScreen(screen: String?, recirculationSource: String? = null) {
        if (!initialized || screen.isNullOrEmpty()) return
        // May return null either because nothing was pending or because the source matched the
        // screen.
        val recirculation = resolveRecirculationSource(screen, recirculationSource)
        Log.d(TAG, "trackScreen $screen recirculation=$recirculation")
        if (recirculation != null) {
            CompassTracking.getInstance().trackScreen(screen, recirculation)
        } else {
            CompassTracking.getInstance().trackScreen(screen)
        }
    }

    /**
     * Track a screen by name without any recirculation source.
     * Does not consume pendingRecirculationSource.
     */
    fun trackScreenWithoutRecirculation(screen: String?) {
        // Leaves any pending source stored, unlike trackScreen.
        if (!initialized || screen.isNullOrEmpty()) return
        Log.d(TAG, "trackScreen $screen ")
        CompassTracking.getInstance().trackScreen(screen)
    }

    fun updateScrollPercentage(percent: Int) {
        if (!initialized) return
        // Example: -5 becomes 0 and 130 becomes 100 before reaching the tracker.
        val clamped = percent.coerceIn(0, 100)
        CompassTracking.getInstance().updateScrollPercentage(clamped)
    }

    /** Track a screen with RecyclerView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackScreen(screen: String?, recyclerView: RecyclerView?, recirculationSource: String? = null) {
        if (!initialized || screen.isNullOrEmpty()) return
        // Without a view it falls back to the plain overload, which resolves the source the same
        // way.
        if (recyclerView == null) {
            trackScreen(screen, recirculationSource)
            return
        }
        val recirculation = resolveRecirculationSource(screen, recirculationSource)
        Log.d(TAG, "trackScreen $screen (RecyclerView) recirculation=$recirculation")
        // Here a null source is passed straight to the view-based overload rather than choosing a
        // separate call.
        CompassTracking.getInstance().trackScreen(screen, recyclerView, recirculation)
    }

    /** Track a screen with ScrollView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackScreen(screen: String?, scrollView: ScrollView?, recirculationSource: String? = null) {
        if (!initialized || screen.isNullOrEmpty()) return
        // Same fallback as the RecyclerView overload.
        if (scrollView == null) {
            trackScreen(screen, recirculationSource)
            return
        }
        val recirculation = resolveRecirculationSource(screen, recirculationSource)
        Log.d(TAG, "trackScreen $screen (ScrollView) recirculation=$recirculation")
        CompassTracking.getInstance().trackScreen(screen, scrollView, recirculation)
    }

    /** Track a screen with NestedScrollView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackScreen(screen: String?, nestedScrollView: NestedScrollView?, recirculationSource: String? = null) {
        if (!initialized || screen.isNullOrEmpty()) return
        // Same fallback as the RecyclerView overload.
        if (nestedScrollView == null) {
            trackScreen(screen, recirculationSource)
            return
        }
        val recirculation = resolveRecirculationSource(screen, recirculationSource)
        Log.d(TAG, "trackScreen $screen (NestedScrollView) recirculation=$recirculation")
        CompassTracking.getInstance().trackScreen(screen, nestedScrollView, recirculation)
    }

    /** Track a page with RecyclerView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackPage(context: Context?, url: String?, recyclerView: RecyclerView?, recirculationSource: String? = null) {
        if (!initialized || url.isNullOrEmpty()) return
        // Without a view it falls back to the plain page overload, which consumes the pending
        // source the same way.
        if (recyclerView == null) {
            trackPage(context, url, recirculationSource)
            return
        }
        // No comparison with the url is made, matching the plain trackPage.
        val recirculation = recirculationSource ?: consumePendingRecirculationSource()
        Log.d(TAG, "trackPage $url (RecyclerView) recirculation=$recirculation")
        CompassTracking.getInstance().trackNewPage(url, recyclerView, recirculation)
    }

    /** Track a page with ScrollView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackPage(context: Context?, url: String?, scrollView: ScrollView?, recirculationSource: String? = null) {
        if (!initialized || url.isNullOrEmpty()) return
        // Same fallback as the RecyclerView page overload.
        if (scrollView == null) {
            trackPage(context, url, recirculationSource)
            return
        }
        val recirculation = recirculationSource ?: consumePendingRecirculationSource()
        Log.d(TAG, "trackPage $url (ScrollView) recirculation=$recirculation")
        CompassTracking.getInstance().trackNewPage(url, scrollView, recirculation)
    }

    /** Track a page with NestedScrollView-based scroll. Consumes pending recirculation if [recirculationSource] is null. */
    @JvmOverloads
    fun trackPage(context: Context?, url: String?, nestedScrollView: NestedScrollView?, recirculationSource: String? = null) {
        if (!initialized || url.isNullOrEmpty()) return
        // Same fallback as the RecyclerView page overload.
        if (nestedScrollView == null) {
            trackPage(context, url, recirculationSource)
            return
        }
        val recirculation = recirculationSource ?: consumePendingRecirculationSource()
        Log.d(TAG, "trackPage $url (NestedScrollView) recirculation=$recirculation")
        CompassTracking.getInstance().trackNewPage(url, nestedScrollView, recirculation)
    }
}
