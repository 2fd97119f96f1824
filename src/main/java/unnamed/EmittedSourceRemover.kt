/*
 * Suspending CoroutineScope extension that removes an emitted source; the file-level suppression
 * lets it call that internal lifecycle member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.EmittedSource
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emittedSourceRemover(source: EmittedSource) {
    source.removeSource()
}
