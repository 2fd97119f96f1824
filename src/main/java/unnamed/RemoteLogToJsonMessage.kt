/*
 * Builds a log message prefix from the payload builder's tag only when invoked.
 */
package unnamed

import com.moengage.core.internal.repository.remote.PayloadBuilder
import kotlin.jvm.internal.Lambda

class RemoteLogToJsonMessage(
    private val builder: PayloadBuilder,
    private val variant: Int,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Both variants return the same text.
        return when (variant) {
            0 -> "${builder.tag} remoteLogToJson() : "
            else -> "${builder.tag} remoteLogToJson() : "
        }
    }
}
