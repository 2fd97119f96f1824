/*
 * Collects query text changes. When the query grows while searchState is true and
 * SearchBarKt.q(searchBarState) is false, it launches SearchBarCollapseBlock in scope. lengthRef
 * carries the previous length between calls.
 */
package unnamed

import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarQueryCollector(
    private val lengthRef: Ref.IntRef,
    private val searchBarState: SearchBarState,
    private val scope: CoroutineScope,
    private val searchState: State<Boolean>
) {
    suspend operator fun invoke(query: CharSequence) {
        val currentQueryLength = query.length
        if (currentQueryLength > lengthRef.element) {
            val isFocused = searchState.value
            if (isFocused && !SearchBarKt.q(searchBarState)) {
                scope.launch(block = SearchBarCollapseBlock(searchBarState, null, 0))
            }
        }
        // This runs on every call, including when the query shrinks, so the next comparison uses
        // the latest length; for example, lengths 3, 2, 3 trigger a check only on the last step.
        lengthRef.element = currentQueryLength
    }
}
