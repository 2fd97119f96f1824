/*
 * Keeps one lazy-layout item's composable content tied to a stable key, so the same lambda is
 * reused while the item stays composed. Reading content builds a lambda that calls composeContent
 * and caches it. composeContent looks the key up again whenever the stored index no longer
 * matches, then composes the item through SkippableItem. Its dispose effect clears the cache, so
 * the next read builds a new lambda.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

class CachedItemContent(
    val factory: LazyLayoutItemContentFactory,
    index: Int,
    private val key: Any,
    val contentType: Any?,
) {
    private var cachedContent: (@Composable () -> Unit)? = null

    var index: Int = index
        private set

    // Created once and cached until the item leaves composition.
    val content: @Composable () -> Unit
        get() = cachedContent ?: (@Composable { composeContent(factory, this) }).also { content ->
            cachedContent = content
        }

    companion object {
        // Resolves the item's current index by key and composes it when it still exists.
        @Composable
        fun composeContent(factory: LazyLayoutItemContentFactory, itemContent: CachedItemContent) {
            val itemContentState = factory.itemProvider()
            var index = itemContent.index
            // The stored index is used only while it is in range and still holds this key. For
            // example, after an earlier item is removed, index 5 may hold another key, so the key
            // is searched for again.
            if (index >= itemContentState.itemCount || itemContentState.getKey(index) != itemContent.key) {
                index = itemContentState.getIndex(itemContent.key).also { itemIndex ->
                    if (itemIndex != -1) {
                        itemContent.index = itemIndex
                    }
                }
            }
            if (index != -1) {
                LazyLayoutItemContentFactoryKt.SkippableItem(
                    itemContentState,
                    factory.saveableStateHolder,
                    index,
                    itemContent.key
                )
            }
            // Registered on every composition that reaches here, including when the key was not
            // found.
            DisposableEffect(itemContent.key) {
                onDispose { clearContent(itemContent) }
            }
        }

        fun clearContent(itemContent: CachedItemContent) {
            itemContent.cachedContent = null
        }
    }
}
