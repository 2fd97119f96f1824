package com.velvino.core.ads

import com.velvino.core.ads.util.ApsContentUrl

/**
 * Holds the ad targeting parameters of the content on screen (the "local" parameters of the
 * screen's ad requests): set when a card or page settles, they replace the ones set before.
 */
object PAasConfigHelper {

    /** The parameters last set, keyed as in metricsData plus the page's own entries. */
    @Volatile
    var localParameters: Map<String, String?> = emptyMap()
        private set

    /**
     * Sets the parameters for the content at contentUrl shown by fragmentType inside
     * activityName, and makes contentUrl the screen's APS content URL.
     */
    @JvmStatic
    fun setAASLocalParameters(
        fragmentType: String,
        contentUrl: String,
        sectionId: String,
        activityName: String,
        screenName: String?,
        metricsData: Map<String, String?>
    ) {
        val parameters = HashMap(metricsData)
        parameters["fragment_type"] = fragmentType
        parameters["content_url"] = contentUrl
        parameters["section_id"] = sectionId
        parameters["activity_name"] = activityName
        parameters["screen_name"] = screenName
        localParameters = parameters
        ApsContentUrl.setScreenContentUrl(contentUrl)
    }
}
