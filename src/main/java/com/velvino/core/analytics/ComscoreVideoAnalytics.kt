package com.velvino.core.analytics

import com.comscore.streaming.StreamingAnalytics
import com.velvino.core.utils.LogUtils
import unnamed.ComscoreStreamNotifier

/**
 * Comscore measurement of one video stream: a live channel (by name) or an on-demand video (by
 * id). Play, pause, end and seeks go to the SDK's streaming analytics once ComscoreHandler is
 * initialized; ads in the stream are labelled while they play.
 */
class ComscoreVideoAnalytics(contentId: String?, private val isLive: Boolean) {
    /** The channel name or video id; callers check it is set, a null one is measured as "". */
    private val contentId: String = contentId.orEmpty()
    val sa: StreamingAnalytics? = StreamingAnalytics()

    /** What is being measured now: the content, or the ad playing inside it. */
    var currentAsset: String = this.contentId
        private set

    init {
        setContentMetaData()
    }

    fun notifyPlay() = ComscoreStreamNotifier(2, this).notifyStream()

    fun notifyPause() = ComscoreStreamNotifier(1, this).notifyStream()

    fun notifyEnd() = ComscoreStreamNotifier(0, this).notifyStream()

    fun notifySeek() = ComscoreStreamNotifier(3, this).notifyStream()

    fun notifySeekStart() = notifySeek()

    /** The stream's own content is measured again (after an ad). */
    fun setContentMetaData() {
        currentAsset = contentId
        LogUtils.LOGD(TAG, "content ${if (isLive) "live" else "on demand"}: $contentId")
    }

    /** An ad of the given Comscore type and length (ms) is measured until the content resumes. */
    fun setAdvertisementMetadata(adId: String, adType: Int, durationMs: Double) {
        currentAsset = adId
        LogUtils.LOGD(TAG, "ad $adId type $adType for $durationMs ms in $contentId")
    }

    private companion object {
        const val TAG = "ComscoreVideo"
    }
}
