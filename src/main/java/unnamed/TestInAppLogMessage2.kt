/*
 * Builds a log line from the handler's tag and the test campaign data, only when invoked; type 0
 * gives the showTestInApp text, any other type the shownInApp text.
 */
package unnamed

import com.moengage.inapp.internal.PushToInAppHandler
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData

public class TestInAppLogMessage2(
    public val handler: PushToInAppHandler,
    public val payload: TestInAppCampaignData,
    public val type: Int
) : () -> String {

    public override fun invoke(): String {
        when (type) {
            0 -> return handler.tag + " showTestInApp(): Trying to Show TestInApp : " + payload
            else -> return handler.tag + " shownInApp() : " + payload
        }
    }
}
