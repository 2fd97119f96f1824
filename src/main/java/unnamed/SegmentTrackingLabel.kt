package unnamed

import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler

/**
 * Builds the log label of a segment tracking call chosen by the index
 */
fun segmentTrackingLabel(handler: SegmentTrackingHandler, index: Int): () -> String = {
    when (index) {
        // Only 0 and 1 have their own labels; any other index gives the trackUserAttribute label.
        0 -> handler.tag + " trackEvent() : "
        1 -> handler.tag + " trackSegmentId() : "
        else -> handler.tag + " trackUserAttribute() : "
    }
}
