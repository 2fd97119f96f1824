/*
 * Returns a fixed log-message prefix string each time it is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

object InAppCampaignsLogMessage : Function0<Any?> {
    override fun invoke(): Any? = "InApp_8.7.1_Utils onSelfHandledCampaignsAvailable(): "
}
