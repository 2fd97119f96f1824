/*
 * Builds, on demand, the test in-app event processor's log lines for tracking, evaluation and
 * storing, chosen by kind. Each line embeds the tracking data's string form.
 */
package unnamed

import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor

class TestInAppLogMessage(
    private val processor: TestInAppEventProcessor,
    private val data: TestInAppEventTrackingData,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Kind 0 is the tracking attempt and 1 its success. Kind 2 is the evaluation, and any
        // other kind, negative included, gives the storeDataPoint line.
        return when (kind) {
            0 -> {
                "${processor.tag} processTestInAppEvent(): Trying to Track Test InApp Event: $data"
            }
            1 -> "${processor.tag} processTestInAppEvent(): Test InApp Event Successfully Tracked, $data "
            2 -> "${processor.tag} shouldTrackTestInAppEvent(): Evaluating TestInApp Event : $data"
            else -> "${processor.tag} storeDataPoint() : Track Test InApp Event -  $data"
        }
    }
}
