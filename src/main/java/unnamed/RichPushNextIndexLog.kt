/*
 * Builds a log line showing a shared Int reference's current value.
 */
package unnamed

import com.moengage.richnotification.internal.MoERichPushIntentService

import kotlin.jvm.internal.Ref

class RichPushNextIndexLog(
    private val service: MoERichPushIntentService,
    private val index: Ref.IntRef,
) : Function0<String> {
    /**
     * index.element is read at call time, so the line reflects later updates.
     */
    override fun invoke(): String = "${service.tag} onHandleIntent() : Next index: ${index.element}"
}
