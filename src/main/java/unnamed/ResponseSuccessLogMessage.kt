package unnamed

import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.rest.ResponseSuccess

/**
 * Builds the log data for a successful response.
 *
 * @param successResponse The success response to be logged.
 */
private class ResponseSuccessLogMessage(private val successResponse: ResponseSuccess) :
    () -> List<LogData> {
    /**
     * Serialization happens only when this is invoked. It yields one entry keyed
     * "ResponseSuccess".
     */
    override fun invoke(): List<LogData> {
        return listOf(
            LogData("ResponseSuccess", encodeSerializableData(ResponseSuccess.serializer(), successResponse)),
        )
    }
}
