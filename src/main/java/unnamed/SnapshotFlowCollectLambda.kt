/*
 * Suspending block that turns the source reader into a snapshot flow and collects it. Every
 * emitted value goes to a SnapshotFlowCollector that shares one new holder, the scope and the
 * given collector.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SnapshotFlowCollectLambda(val snapshotSource: () -> Any?, val collector: Function2<Any?, Any?, Any?>) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        val holder: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        snapshotFlow(snapshotSource).collect(SnapshotFlowCollector(holder, scope, collector))
    }
}
