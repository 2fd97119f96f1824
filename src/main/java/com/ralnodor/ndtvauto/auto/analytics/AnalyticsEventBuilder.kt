/*
 * Builds analytics events as a pair of event name and string parameter map, for app open, screen
 * view, search and playback interactions. Each builder adds an ostype parameter, mapped from
 * AutoPlatform by toWireValue to "AAOS" or "androidauto". The object is stateless, and callers log
 * the returned pair. Maps come from mutableMapOf, which keeps insertion order, so ostype is
 * written last.
 */
package com.ralnodor.ndtvauto.auto.analytics

object AnalyticsEventBuilder {

    // ── Event keys & values ───────────────────────────────────────────────────

    private const val KEY_CATEGORY         = "category"
    private const val KEY_SEARCH_TERM      = "search_term"
    private const val KEY_VIDEO_ID         = "video_id"
    private const val KEY_HEADLINE         = "headline_identifier"
    private const val KEY_ARTICLE_ID       = "article_id"
    private const val KEY_CHANNEL_NAME     = "channel_name"
    private const val KEY_INTERACTION_TYPE = "interaction_type"

    private const val INTERACTION_PLAY           = "Play"
    private const val INTERACTION_RESUME         = "Resume"
    private const val INTERACTION_PAUSE          = "Pause"
    private const val INTERACTION_STOP           = "Stop"
    private const val INTERACTION_SEEK           = "Seek"
    private const val INTERACTION_SKIP_NEXT      = "SkipNext"
    private const val INTERACTION_SKIP_PREVIOUS  = "SkipPrevious"
    private const val INTERACTION_SKIP_TO_QUEUE  = "SkipToQueue"

    const val EVENT_APP_OPEN = "auto_open"
    const val EVENT_SCREEN   = "screen_name"
    const val EVENT_SEARCH   = "search"

    const val EVENT_VIDEO    = "video_interaction"
    const val EVENT_PODCAST  = "podcasts_interaction"
    const val EVENT_RADIO    = "radio_interaction"

    const val VALUE_PLAYER = "Player"

    /** Every event carries this key. */
    const val KEY_OSTYPE = "ostype"

    private const val KEY_TYPE = "type"

    private const val OSTYPE_AAOS           = "AAOS"
    private const val OSTYPE_ANDROID_AUTO   = "androidauto"

    /**
     * Counted in Kotlin chars (UTF-16 units), as take() counts them.
     */
    private const val HEADLINE_MAX_LEN = 100
    private const val VIDEO_HEADLINE_SEPARATOR = " - "
    /**
     * Same string as EVENT_SCREEN, so a screen view event carries a parameter named like the event
     * itself.
     */
    private const val KEY_SCREEN_NAME = "screen_name"

    // ── Builders ──────────────────────────────────────────────────────────────

    fun platformWireValue(platform: AutoPlatform): String = platform.toWireValue()

    /**
     * Has only ostype, and uses the platform passed in rather than any stored one.
     */
    fun appOpen(platform: AutoPlatform): Pair<String, Map<String, String?>> {
        return EVENT_APP_OPEN to mapOf(KEY_OSTYPE to platform.toWireValue())
    }

    fun screenView(
        screenName: String,
        type: String?,
        platform: AutoPlatform,
    ): Pair<String, Map<String, String?>> {
        val params = mutableMapOf<String, String?>()
        params[KEY_SCREEN_NAME] = screenName
        // A null, empty or whitespace-only type leaves the key out entirely; "Home" is kept, "  "
        // is dropped.
        type?.takeIf { it.isNotBlank() }?.let { params[KEY_TYPE] = it }
        params[KEY_OSTYPE] = platform.toWireValue()
        return EVENT_SCREEN to params
    }

    fun search(query: String, platform: AutoPlatform): Pair<String, Map<String, String?>> {
        val params = mutableMapOf<String, String?>()
        // The query is stored as given, so an empty query still produces an event.
        params[KEY_SEARCH_TERM] = query
        params[KEY_OSTYPE] = platform.toWireValue()
        return EVENT_SEARCH to params
    }

    /**
     * The interaction kind sets interaction_type, and the event subtype picks the event name and
     * its extra fields; e.g. a Radio PAUSE gives radio_interaction with interaction_type Pause and
     * channel_name set to the title.
     */
    fun playback(
        event: PlaybackAnalyticsEvent,
        platform: AutoPlatform,
    ): Pair<String, Map<String, String?>> {
        val params = mutableMapOf<String, String?>()

        // ── interaction_type
        params[KEY_INTERACTION_TYPE] = when (event.interaction) {
            // The when has no else, so adding an InteractionKind value fails to compile until it
            // is mapped here.
            PlaybackAnalyticsEvent.InteractionKind.PLAY            -> INTERACTION_PLAY
            PlaybackAnalyticsEvent.InteractionKind.RESUME          -> INTERACTION_RESUME
            PlaybackAnalyticsEvent.InteractionKind.PAUSE           -> INTERACTION_PAUSE
            PlaybackAnalyticsEvent.InteractionKind.STOP            -> INTERACTION_STOP
            PlaybackAnalyticsEvent.InteractionKind.SEEK            -> INTERACTION_SEEK
            PlaybackAnalyticsEvent.InteractionKind.SKIP_NEXT       -> INTERACTION_SKIP_NEXT
            PlaybackAnalyticsEvent.InteractionKind.SKIP_PREVIOUS   -> INTERACTION_SKIP_PREVIOUS
            PlaybackAnalyticsEvent.InteractionKind.SKIP_TO_QUEUE   -> INTERACTION_SKIP_TO_QUEUE
        }

        // ── Content-type-specific fields
        val eventName: String = when (event) {
            is PlaybackAnalyticsEvent.Radio -> {
                // Radio sends only the title as channel_name and no media id.
                params[KEY_CHANNEL_NAME] = event.title
                EVENT_RADIO
            }
            is PlaybackAnalyticsEvent.Podcast -> {
                // Headline is truncated; article_id carries the media id.
                params[KEY_HEADLINE]   = event.title.take(HEADLINE_MAX_LEN)
                // The podcast headline is the title alone, so all 100 kept characters come from
                // the title.
                params[KEY_ARTICLE_ID] = event.mediaId
                EVENT_PODCAST
            }
            is PlaybackAnalyticsEvent.Video -> {
                // Title "Evening News" with mediaId "v42" gives "Evening News - v42"; a 98-char
                // title keeps only " -" of the suffix and loses the id, which still goes out in
                // video_id.
                val headline = (event.title + VIDEO_HEADLINE_SEPARATOR + event.mediaId)
                    .take(HEADLINE_MAX_LEN)
                params[KEY_HEADLINE] = headline
                params[KEY_VIDEO_ID] = event.mediaId
                // Added only when non-null; an empty category string is still sent.
                event.category?.let { params[KEY_CATEGORY] = it }
                EVENT_VIDEO
            }
        }

        // ── ostype, always last
        params[KEY_OSTYPE] = platform.toWireValue()

        return eventName to params
    }

    /**
     * Exhaustive when, so a new AutoPlatform value must be given a wire string here.
     */
    private fun AutoPlatform.toWireValue(): String {
        return when (this) {
            AutoPlatform.AAOS -> OSTYPE_AAOS
            AutoPlatform.ANDROID_AUTO_PROJECTED -> OSTYPE_ANDROID_AUTO
        }
    }
}
