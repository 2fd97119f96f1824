/*
 * Builds one of two data-point log lines on demand, choosing by kind and embedding the
 * repository's tag.
 */
package unnamed

import com.moengage.core.internal.model.database.entity.DataPointEntity
import com.moengage.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.core.internal.utils.CoreUtils

class DataPointLogMessage(
    private val repository: LocalRepositoryImpl,
    private val dataPoint: DataPointEntity,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Kind 0 gives the addEvent line with the details pretty-printed; any other kind gives the
        // deleteDataPoint line using the entity's string form.
        return when (kind) {
            0 -> {
                "${repository.tag} addEvent() Event \n: ${CoreUtils.formatJsonStringForLogging(
                    dataPoint.details
                )}"
            }
            else -> "${repository.tag} deleteDataPoint() : Deleting data point: $dataPoint"
        }
    }
}
