/*
 * Parses a VAST XML string with a pull parser into a VASTModel kept on the instance. process
 * stores the result, replacing any earlier one, and getModel returns it, so process must run
 * first. Impression texts are collected, along with Tracking texts whose event names appear in
 * TRACKING_EVENTS_TYPE. Progress trackers go to the offset list and all other events to per-event
 * lists.
 */
package com.velsalin.fireworklibrary.vast

import android.util.Xml
import com.velsalin.fireworklibrary.vast.model.TRACKING_EVENTS_TYPE
import com.velsalin.fireworklibrary.vast.model.VASTModel
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads a VAST document: its Impression and Tracking URLs. A document that does not parse, or has
 * no Ad, gives no model.
 */
class VASTProcessor {
    private var model: VASTModel? = null

    fun process(xml: String) {
        // Any parse error sets the model to null, so a bad document never leaves the previous
        // model readable.
        model = try {
            parse(xml)
        } catch (e: Exception) {
            null
        }
    }

    fun getModel(): VASTModel? = model

    private fun parse(xml: String): VASTModel? {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val result = VASTModel()
        var hasAd = false
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Ad" -> hasAd = true
                "Impression" -> {
                    val url = parser.nextText().trim()
                    if (url.isNotEmpty()) {
                        (result.impressions ?: ArrayList<String>().also { result.impressions = it }).add(url)
                    }
                }
                "Tracking" -> {
                    val event = parser.getAttributeValue(null, "event")
                    val offset = parser.getAttributeValue(null, "offset")
                    val url = parser.nextText().trim()
                    // An event name not in the enum gives null, and that element is skipped; e.g.
                    // event="skip" is dropped.
                    val type = TRACKING_EVENTS_TYPE.values().firstOrNull { it.name == event }
                    if (url.isEmpty() || type == null) continue
                    if (type == TRACKING_EVENTS_TYPE.progress) {
                        // A progress tracker without an offset attribute has no time to fire at
                        // and is dropped.
                        if (offset != null) result.progressOffsets.add(Pair(offset, url))
                    } else {
                        result.trackingUrls.getOrPut(type) { ArrayList() }.add(url)
                    }
                }
            }
        }
        // A document with trackers but no Ad element still yields null.
        return if (hasAd) result else null
    }
}
