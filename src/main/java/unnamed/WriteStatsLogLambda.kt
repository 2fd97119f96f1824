/*
 * Logs writeStats results; savedCount is read when invoked, so a count changed after construction
 * still shows its latest value.
 */
package unnamed

class WriteStatsLogLambda(
    private val repository: com.moengage.inapp.internal.repository.local.LocalRepositoryImpl,
    private val savedCount: kotlin.jvm.internal.Ref.LongRef,
    private val stats: com.moengage.inapp.internal.model.StatModel
) : () -> Any {
    override fun invoke(): Any {
        return "${repository.tag} writeStats(): saved : ${savedCount.element} , stats: $stats"
    }
}
