/*
 * Turns a browse parent ID into the list of child MediaNodes, choosing the path from the shape of
 * the ID. "recents" goes to the optional recents use case. Every other ID needs the config catalog
 * and is matched against its navigation tiles and sections. A collapsing tile, a show ID, a
 * multi-section tile and a section feed ID each take their own route. Feed and show fetches fill
 * MediaCatalogCache playlists and totals and the ShowRegistry, which later episode drill-downs and
 * page requests read back. An Outcome.Failure anywhere ends in an empty list.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog
import com.ralnodor.ndtvauto.auto.domain.model.ContentStyle
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import com.ralnodor.ndtvauto.auto.domain.model.NavSection
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.ShowEntry
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import com.ralnodor.ndtvauto.auto.domain.util.DecodedShowId
import com.ralnodor.ndtvauto.auto.domain.util.MediaId
import com.ralnodor.ndtvauto.auto.domain.util.SectionKind

class GetChildrenUseCase(
    private val config: ConfigRepository,
    private val catalog: CatalogRepository,
    private val cache: MediaCatalogCache,
    private val coverArt: CoverArtResolver,
    private val shows: ShowRegistry,
    /** Optional: without it, "recents" has no children. */
    private val getRecents: GetRecentsUseCase? = null,
) {
    /**
     * Builds the section rows and enriches fetched feed items, using the same cover-art resolver.
     */
    private val sectionMapper = SectionMediaMapper(coverArt)

    /**
     * The checks below run in a fixed order: collapsing tile, then show drill-down, then
     * multi-section tile or direct feed. An ID that matches an earlier check never reaches a later
     * one. Pages are 1-based.
     */
    suspend operator fun invoke(
        parentId: String,
        page: Int = 1,
        pageSize: Int = DEFAULT_PAGE_SIZE,
    ): List<MediaNode> {
        return when (parentId) {
        "recents" -> {
            // Recents form a single page, so any later page is empty and paging stops.
            if (page != 1) emptyList() else getRecents?.invoke() ?: emptyList()
        }
        else -> {
            // The cached config is preferred, and getConfig(false) runs only on a miss. On failure
            // the return exits invoke itself, not just the when.
            val cfg = config.cachedConfig() ?: when (val cfgRes = config.getConfig(false)) {
                is Outcome.Success -> cfgRes.value
                is Outcome.Failure -> return emptyList()
            }

            // A tile that collapses to a single feed lists that feed's items directly.
            if (!MediaId.isFetchedFeed(parentId)) {
                // Tiles are looked up by title, so a tile's own browse ID is its title.
                val collapseTile = (cfg.navigation).firstOrNull { it.title == parentId }
                if (collapseTile != null && SectionKind.collapsesToFeed(collapseTile)) {
                    val section = collapseTile.sections[0]
                    val sectionId = MediaId.forSection(collapseTile.title, section.title)
                    // Builds the section ID for the tile's first section and passes page and
                    // pageSize on, so the collapsed tile pages exactly like that feed.
                    return fetchFeedChildren(sectionId, cfg, page, pageSize)
                }
            }

            // Show-episode drill-down.
            if (MediaId.isShowId(parentId)) {
                val showId = MediaId.decodeShow(parentId)
                // A blank show key skips the drill-down and falls through to the tile and feed
                // branches.
                if (showId.showKey.isNotBlank()) {
                    val sectionId = MediaId.forSection(showId.navTitle, showId.sectionTitle)
                    val routed = findTileAndSection(sectionId, cfg)
                    // Drill-down only happens when the routed section's type is "shows", ignoring
                    // case. Other types fall through.
                    if (routed != null && routed.second.type?.lowercase() == "shows") {
                        return fetchShowEpisodes(parentId, showId, routed, page, pageSize)
                    }
                }
            }

            if (!MediaId.isFetchedFeed(parentId)) {
                // Multi-section tile: expand into section rows, cache their playable previews.
                if (page != 1) return emptyList()
                val tile = (cfg.navigation).firstOrNull { it.title == parentId }
                    ?: return emptyList()
                val sections = tile.sections.map { section ->
                    sectionMapper.sectionNode(MediaId.forSection(tile.title, section.title), tile, section)
                }
                // Only rows the mapper returned as Playable have a media preview. Each preview is
                // cached on its own and, if there is at least one, as a playlist keyed by the tile
                // title.
                val previews = sections
                    .filterIsInstance<MediaNode.Playable>()
                    .map { it.media }
                previews.forEach { cache.put(it) }
                if (previews.isNotEmpty()) {
                    cache.putPlaylist(tile.title, previews)
                }
                return sections
            } else {
                // Direct feed fetch by section ID.
                return fetchFeedChildren(parentId, cfg, page, pageSize)
            }
        }
        }
    }

    private suspend fun fetchFeedChildren(
        parentMediaId: String, cfg: ConfigCatalog, page: Int, pageSize: Int
    ): List<MediaNode> {
        // A section ID that matches no tile and section gives an empty list.
        val (tile, section) = findTileAndSection(parentMediaId, cfg) ?: return emptyList()
        return if (section.type?.lowercase() == "shows") {
            fetchShows(parentMediaId, tile, section, page, pageSize)
        } else {
            fetchFeed(
                parentMediaId = parentMediaId,
                feedUrl = section.feedUrl,
                tile = tile,
                section = section,
                page = page,
                pageSize = pageSize,
                kindOverride = tile.kind,
                type = section.type,
            )
        }
    }

    private suspend fun fetchShowEpisodes(
        parentMediaId: String,
        showId: DecodedShowId,
        routed: Pair<NavTile, NavSection>,
        page: Int,
        pageSize: Int,
    ): List<MediaNode> {
        val (tile, section) = routed
        // registry hit → no network; miss → parent-section re-fetch to repopulate.
        var entry = shows.get(showId.showKey)
        if (entry == null) {
            val parentId = MediaId.forSection(showId.navTitle, showId.sectionTitle)
            fetchShows(parentId, tile, section, page = 1, pageSize = pageSize)
            entry = shows.get(showId.showKey)
        }
        val episodes = entry?.let { e ->
            if (e.link.isBlank()) return emptyList()
            fetchFeed(
                parentMediaId = parentMediaId,
                feedUrl = e.link,
                tile = tile,
                section = NavSection(section.title, e.link, e.coverUrl, e.coverUrl, type = "shows"),
                page = page,
                pageSize = pageSize,
                kindOverride = MediaKind.ON_DEMAND_VIDEO_AS_AUDIO,
                type = "shows",
            )
        }
        return episodes ?: emptyList()
    }

    private suspend fun fetchShows(
        parentMediaId: String,
        tile: NavTile,
        section: NavSection,
        page: Int,
        pageSize: Int,
    ): List<MediaNode> {
        // Show listing is not paged: only the first page is fetched.
        if (page > 1) return emptyList()
        // Only page 1 reaches this call, because later pages were rejected above.
        return when (val res = catalog.getShows(section.feedUrl, page, pageSize)) {
            is Outcome.Success -> {
                val list = res.value
                if (list.isEmpty()) emptyList()
                else {
                    // The registry is filled before the nodes are returned, so a later drill-down
                    // into any listed show can find its entry without a network call.
                    shows.putAll(list.map { show ->
                        ShowEntry(show.id, show.episodesFeedUrl, show.title, show.coverUrl)
                    })
                    list.map { show ->
                        val mid = MediaId.forShow(tile.title, section.title, show.id)
                        MediaNode.PlayableBrowsable(
                            id = mid,
                            title = show.title,
                            artUri = show.coverUri.ifBlank { show.coverUrl }.ifBlank { null },
                            style = ContentStyle.LIST,
                        )
                    }
                }
            }
            is Outcome.Failure -> emptyList()
        }
    }

    private suspend fun fetchFeed(
        parentMediaId: String,
        feedUrl: String,
        tile: NavTile,
        section: NavSection,
        page: Int,
        pageSize: Int,
        kindOverride: MediaKind,
        type: String?,
    ): List<MediaNode> {
        // Paging stops once the cached playlist reaches the known total. For example, total 75
        // with 60 loaded still fetches, while 75 loaded returns empty. A total of 0 or less means
        // unknown and always fetches.
        if (page > 1) {
            val total = cache.totalFor(parentMediaId)   // ≤0 = unknown
            val loaded = cache.playlist(parentMediaId)?.size ?: 0
            if (total > 0 && loaded >= total) return emptyList()
        }

        return when (val res = catalog.getFeed(feedUrl, page, pageSize, kindOverride, type)) {
            is Outcome.Success -> {
                val paged = res.value
                if (paged.items.isEmpty()) emptyList() else {
                    val enriched = paged.items.map { sectionMapper.enrichFeedItem(it, parentMediaId, tile, section) }
                    // Only a positive total is stored, so an unknown total never overwrites a
                    // known one.
                    if (paged.total > 0) cache.setTotal(parentMediaId, paged.total)
                    // Page 1 replaces the playlist and counts all its items. Later pages append,
                    // and appendPlaylist's result is read as the number of items added.
                    val accumulated = if (page == 1) {
                        cache.putPlaylist(parentMediaId, enriched); enriched.size
                    } else {
                        cache.appendPlaylist(parentMediaId, enriched)
                    }
                    // Repeat-page guard: a non-empty page adding nothing signals a stall.
                    if (page > 1 && accumulated == 0) emptyList()
                    else enriched.map { media ->
                        MediaNode.Playable(
                            id = media.mediaId,
                            title = media.title,
                            artUri = media.coverUrl.ifBlank { null },
                            media = media,
                        )
                    }
                }
            }
            is Outcome.Failure -> emptyList()
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 30
        /**
         * Scans tiles and then their sections in config order and returns the first pair whose
         * built section ID matches. If two pairs build the same ID, the earlier one wins. It
         * returns null when nothing matches.
         */
        fun findTileAndSection(sectionId: String, cfg: ConfigCatalog): Pair<NavTile, NavSection>? {
            cfg.navigation.forEach { t ->
                t.sections.forEach { s ->
                    if (MediaId.forSection(t.title, s.title) == sectionId) return t to s
                }
            }
            return null
        }
    }
}
