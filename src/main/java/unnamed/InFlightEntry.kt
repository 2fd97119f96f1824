package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import kotlinx.coroutines.Deferred

/**
 * A Voxcast lookup in flight and the pool generation it was started in.
 */
data class InFlightEntry(val generation: Long, val deferred: Deferred<Outcome<String>>)
