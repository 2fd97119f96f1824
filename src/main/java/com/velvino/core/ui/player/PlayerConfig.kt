/*
 * Holds the playback, ad, control and tracking settings for one news item as an immutable value,
 * and provides a builder that collects them through chained setters. A Builder starts from
 * defaults matching the constructor's defaults; build() then copies every builder field into the
 * constructor, and from() runs a configuration block on a fresh Builder before building. The URL
 * and thumbnail are stored as functions and are not evaluated here, so they are resolved only when
 * a consumer calls them with the item. Setters may be called in any order, and a later call to the
 * same setter replaces the earlier value.
 */
package com.velvino.core.ui.player

import androidx.compose.runtime.Immutable
import com.velvino.core.config.model.NewsItems
import unnamed.mediaFilePathOrDataList

/**
 * Player configuration for a single news item.
 *
 * Build it with [PlayerConfig.from] or [PlayerConfig.Builder]; the URL and thumbnail
 * are resolved from [NewsItems] through [urlExtractor] and [thumbnailExtractor].
 */
@Immutable
data class PlayerConfig(
    val newsItem: NewsItems,
    val urlExtractor: (NewsItems) -> String,
    val thumbnailExtractor: (NewsItems) -> String,

    // Ads
    val adTagUrl: String? = null,
    val isDaiEnabled: Boolean = false,
    val daiAssetKey: String? = null,
    val adTimeoutMs: Int = 4000,

    // Playback mode
    val isAccompanyingContent: Boolean = true,
    val isLiveStream: Boolean = false,

    // Presentation
    val isVertical: Boolean = false,

    // Visibility-based auto-play/pause
    val autoPlay: Boolean = true,
    val playWhenVisible: Boolean = true,
    val visibilityThreshold: Float = 0.5f,

    // Audio & seek
    val startMuted: Boolean = false,
    val seekToMs: Long = 0L,

    // Loop mode
    val loop: Boolean = false,

    // Controls configuration
    val controls: ControlsConfig = ControlsConfig(),

    // Tracking
    val sourceTag: String = "",
    val screenName: String = "",
    val parentItem: NewsItems? = null,
    val widgetType: String? = null,
    val embedPosition: String? = null,

    // Misc metadata
    val mediaCategory: String? = null,
    val showType: String? = null,
    val publishDate: String? = null,
    val shareUrl: String? = null,
) {
    /**
     * Flat control booleans — no presets, no cascades.
     * Each flag controls one overlay element.
     */
    data class ControlsConfig(
        val showPlayPause: Boolean = true,
        val showMute: Boolean = true,
        val showProgress: Boolean = true,
        val showFullscreen: Boolean = false,
        val showShare: Boolean = false,
        val showFavourite: Boolean = false,
        val showPip: Boolean = false,
        val showCast: Boolean = false,
        val showQualitySettings: Boolean = false,

        /** Whether the ExoPlayer controller is used for the controls. */
        val useExoController: Boolean = false,

        /** When true (default), tapping the video toggles overlay controls. */
        val tapToToggleControls: Boolean = true,
    )

    /**
     * The news item is fixed at construction, and every other field is changed through setters
     * that return this same Builder via apply, so calls chain; build() may be called repeatedly,
     * each time producing a new snapshot.
     */
    class Builder(private val newsItem: NewsItems) {
        /**
         * Defaults to the imported mediaFilePathOrDataList; the lambda is only stored here and
         * runs when a consumer invokes the extractor.
         */
        private var urlExtractor: (NewsItems) -> String = { item ->
            mediaFilePathOrDataList(item)
        }
        /**
         * A non-null cropImageUrl wins even when it is empty; imageUrl is used only when
         * cropImageUrl is null, and a null imageUrl becomes "". For example, cropImageUrl = null
         * and imageUrl = null yield "".
         */
        private var thumbnailExtractor: (NewsItems) -> String = { newsItem ->
            newsItem.cropImageUrl
                ?: newsItem.imageUrl.orEmpty()
        }

        private var adTagUrl: String? = null
        /**
         * adTag repeats this 4000 default in its parameter, so a call to adTag(url) with no
         * timeout resets an earlier custom timeout, such as 8000, back to 4000.
         */
        private var adTimeoutMs: Int = 4000
        /**
         * dai() sets the flag and the key together and does not check them against each other, so
         * enabled with a null key is passed through as is.
         */
        private var isDaiEnabled: Boolean = false
        private var daiAssetKey: String? = null

        private var isAccompanyingContent: Boolean = true
        private var isLiveStream: Boolean = false
        /**
         * Changes only through vertical(), which reads newsItem.vertical and sets true only when
         * it equals 1.
         */
        private var isVertical: Boolean = false

        private var autoPlay: Boolean = true
        private var playWhenVisible: Boolean = true
        /**
         * No range check is applied, so any fraction given to playWhenVisible reaches the config
         * unchanged.
         */
        private var visibilityThreshold: Float = 0.5f
        private var startMuted: Boolean = false
        /**
         * Passed through without clamping, so a negative value reaches the config as is.
         */
        private var seekToMs: Long = 0L
        private var loop: Boolean = false

        /**
         * Starts with play/pause, mute and progress shown, every other element hidden, and
         * tap-to-toggle on.
         */
        private var controls: ControlsConfig = ControlsConfig()

        /**
         * The tracking tag and screen name default to "", while the optional metadata below
         * defaults to null.
         */
        private var sourceTag: String = ""
        private var screenName: String = ""
        private var mediaCategory: String? = null
        private var showType: String? = null
        private var publishDate: String? = null
        private var shareUrl: String? = null
        private var parentItem: NewsItems? = null
        private var widgetType: String? = null
        private var embedPosition: String? = null

        /** Sets how the video URL is extracted from [NewsItems]. */
        fun urlFrom(extractor: (NewsItems) -> String): Builder = apply { urlExtractor = extractor }

        /**
         * Sets how the poster/thumbnail URL is extracted from [NewsItems].
         *
         * **Default:** [NewsItems.cropImageUrl], then [NewsItems.imageUrl], else `""`.
         */
        fun thumbnailFrom(extractor: (NewsItems) -> String): Builder =
            apply { thumbnailExtractor = extractor }

        /**
         * Replaces both values, so passing a null url clears any tag set by an earlier call.
         */
        fun adTag(url: String?, timeoutMs: Int = 4000): Builder = apply {
            adTagUrl = url
            adTimeoutMs = timeoutMs
        }

        fun dai(enabled: Boolean, assetKey: String?): Builder = apply {
            isDaiEnabled = enabled
            daiAssetKey = assetKey
        }

        fun accompanyingContent(value: Boolean): Builder =
            apply { isAccompanyingContent = value }

        fun liveStream(isLive: Boolean): Builder =
            apply { isLiveStream = isLive }

        /** Vertical mode follows [NewsItems.vertical] == 1; [isVertical] is not invoked. */
        fun vertical(isVertical: () -> Boolean): Builder = apply { this.isVertical = newsItem.vertical == 1 }

        fun autoPlay(auto: Boolean): Builder = apply { autoPlay = auto }

        /**
         * The threshold has a default, so playWhenVisible(false) also resets a previously set
         * threshold to 0.5f.
         */
        fun playWhenVisible(value: Boolean, thresholdFraction: Float = 0.5f): Builder = apply {
            playWhenVisible = value
            visibilityThreshold = thresholdFraction
        }

        fun startMuted(muted: Boolean): Builder = apply { startMuted = muted }

        fun seekTo(ms: Long): Builder = apply { seekToMs = ms }

        fun loop(value: Boolean): Builder = apply { loop = value }

        /**
         * Configures overlay controls. The block receives the current config and returns a modified copy.
         */
        fun controls(block: (ControlsConfig) -> ControlsConfig): Builder =
            apply { controls = block(controls) }

        /** Overrides the entire controls config. */
        fun controls(config: ControlsConfig): Builder = apply { controls = config }

        /**
         * Stored only for tracking; nothing here reads it.
         */
        fun source(tag: String): Builder = apply { sourceTag = tag }

        fun screen(name: String): Builder = apply { screenName = name }

        fun mediaCategory(category: String?): Builder = apply { mediaCategory = category }

        fun showType(type: String?): Builder = apply { showType = type }

        fun publishDate(date: String?): Builder = apply { publishDate = date }

        fun shareUrl(url: String?): Builder = apply { shareUrl = url }

        /**
         * A null argument clears any parent set by an earlier call.
         */
        fun parent(item: NewsItems?): Builder = apply { parentItem = item }

        fun widgetType(type: String?): Builder = apply { widgetType = type }

        fun embedPosition(pos: String?): Builder = apply { embedPosition = pos }

        /**
         * Every builder field is passed by name, so a field added to the data class without a line
         * here silently gets the constructor default.
         */
        fun build(): PlayerConfig = PlayerConfig(
            newsItem = newsItem,
            urlExtractor = urlExtractor,
            thumbnailExtractor = thumbnailExtractor,
            adTagUrl = adTagUrl,
            isDaiEnabled = isDaiEnabled,
            daiAssetKey = daiAssetKey,
            adTimeoutMs = adTimeoutMs,
            isAccompanyingContent = isAccompanyingContent,
            isLiveStream          = isLiveStream,
            isVertical = isVertical,
            autoPlay = autoPlay,
            playWhenVisible = playWhenVisible,
            visibilityThreshold = visibilityThreshold,
            startMuted = startMuted,
            seekToMs = seekToMs,
            loop = loop,
            controls = controls,
            sourceTag = sourceTag,
            screenName = screenName,
            parentItem = parentItem,
            widgetType = widgetType,
            embedPosition = embedPosition,
            mediaCategory = mediaCategory,
            showType = showType,
            publishDate = publishDate,
            shareUrl = shareUrl,
        )
    }

    companion object {
        /** Default video URL extractor for [PlayerConfig]. */
        val MediaFilePathOrDataList: (NewsItems) -> String = ::mediaFilePathOrDataList

        /**
         * The block runs with the Builder as its receiver before build, as in from(item) {
         * autoPlay(false) }; the empty default block yields a config with only default values.
         */
        inline fun from(
            newsItem: NewsItems,
            block: Builder.() -> Unit = {},
        ): PlayerConfig = Builder(newsItem).apply(block).build()
    }
}
