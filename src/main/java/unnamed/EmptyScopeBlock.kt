package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A block that does nothing with its [CoroutineScope].
 */
val EmptyScopeBlock: CoroutineScope.() -> Unit = { }
