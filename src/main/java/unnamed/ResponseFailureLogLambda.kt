/*
 * Builds, on demand, a single log entry labeled ResponseFailure that holds the failure encoded
 * with its generated serializer, so encoding happens only when invoked.
 */
package unnamed

import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.rest.ResponseFailure

class ResponseFailureLogLambda(
    val responseFailure: ResponseFailure,
) : () -> List<LogData> {
    override fun invoke(): List<LogData> = listOf(
        LogData(
            "ResponseFailure",
            encodeSerializableData(
                ResponseFailure.serializer(),
                responseFailure
            )
        )
    )
}
