/*
 * Suspends on restartable with both arguments null and returns whatever it yields.
 */
package unnamed

import androidx.compose.material.restartable

suspend fun restartableContinuation(): Any? = restartable(null, null)
