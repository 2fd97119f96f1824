/*
 * Builds a log line prefixed with the repository's tag: kind 0 for adding a test in-app event, any
 * other kind for deleting a test in-app data point, and both end with the entity's string form.
 */
package unnamed

import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl

class TestInAppEventLogLambda(
    private val localRepositoryImpl: LocalRepositoryImpl,
    private val testInAppEventEntity: TestInAppEventEntity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> localRepositoryImpl.tag + " addTestInAppEvent() : TestInAppEvent \n: " + testInAppEventEntity
        else -> localRepositoryImpl.tag + " deleteTestInAppDataPoint() : Deleting TestInApp DataPoint: " + testInAppEventEntity
    }
}
