/*
 * Builds the top-level browse list from the navigation config. It resolves a catalog and maps each
 * navigation tile, in order, to a browsable node. A recents node is appended last, when a recents
 * repository was supplied.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.ContentStyle
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import com.ralnodor.ndtvauto.auto.domain.util.MediaId
import com.ralnodor.ndtvauto.auto.domain.util.SectionKind

class GetBrowseRootUseCase(
    private val config: ConfigRepository,
    private val recents: RecentsRepository?,
) {
    /**
     * When includeIcons is false, every tile node gets a null artUri.
     */
    suspend operator fun invoke(includeIcons: Boolean = true): List<MediaNode> {
        // Fall back to the cached catalog only when the fetch fails.
        val catalog = when (val outcome = config.getConfig(forceRefresh = false)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> config.cachedConfig()
        }
        // A null catalog, such as a failed fetch with nothing cached, yields no tile nodes, so the
        // result is either empty or holds only the recents node.
        val tiles: List<NavTile> = catalog?.navigation ?: emptyList()
        val out = mutableListOf<MediaNode>()
        tiles.forEach { t ->
            out += MediaNode.Browsable(
                id = MediaId.forTile(t.title),
                title = t.title,
                artUri = if (includeIcons) t.iconUrl else null,
                style = if (SectionKind.collapsesToFeed(t)) ContentStyle.LIST else ContentStyle.GRID,
            )
        }
        // Only the repository's presence is checked here; the repository itself is never queried.
        if (recents != null) {
            out += MediaNode.Browsable(
                id = "recents",
                title = RECENTS_TITLE,
                artUri = null,
                style = ContentStyle.LIST,
            )
        }
        return out
    }

    companion object {
        private const val RECENTS_TITLE = "Recently Played"
    }
}
