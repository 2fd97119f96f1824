/*
 * Maps navigation sections and feed rows to media nodes, passing each set of candidate image urls
 * to the cover-art resolver. sectionNode picks the node shape from the section type, with
 * browsableNode as the default shape. enrichFeedItem ties each feed item to its section and
 * reclassifies its kind.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.ContentStyle
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode
import com.ralnodor.ndtvauto.auto.domain.model.NavSection
import com.ralnodor.ndtvauto.auto.domain.model.NavTile
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import com.ralnodor.ndtvauto.auto.domain.util.MediaKindClassifier
import com.ralnodor.ndtvauto.auto.domain.util.SectionKind

/** Maps [NavSection] / feed rows to media nodes. */
class SectionMediaMapper(
    private val coverArt: CoverArtResolver,
) {
    /**
     * A section becomes a browsable list node; a blank resolved cover gives the node no image.
     */
    fun browsableNode(nodeId: String, section: NavSection): MediaNode.Browsable =
        MediaNode.Browsable(
            nodeId,
            section.title,
            coverArt.resolve(section.coverUrl, section.iconUrl, section.channelIconUrl).ifBlank { null },
            ContentStyle.LIST,
        )

    fun enrichFeedItem(
        item: AutoMedia,
        sectionId: String,
        tile: NavTile,
        section: NavSection,
    ): AutoMedia {
        // The tile kind and the section type are merged first. That effective kind, together with
        // the item's media url, decides the final MediaKind.
        val effective = SectionKind.effectiveKind(tile.kind, section.type)
        val kind: MediaKind = MediaKindClassifier.classify(effective, item.mediaUrl)
        // Only coverUrl, parent and kind are replaced; every other field comes from the item.
        return item.copy(
            coverUrl = coverArt.resolve(item.coverUrl, section.iconUrl, tile.iconUrl),
            parent = sectionId,
            kind = kind,
        )
    }

    /**
     * The type match ignores case, and a null type goes to the else branch. For example, "Audio"
     * lowercases to "audio" and yields one playable node, while "News" yields a playable-browsable
     * node.
     */
    fun sectionNode(sectionId: String, tile: NavTile, section: NavSection): MediaNode =
        when (section.type?.lowercase()) {
            "news", "video", "newvideo" -> MediaNode.PlayableBrowsable(
                sectionId,
                section.title,
                coverArt.resolve(section.coverUrl, section.iconUrl, section.channelIconUrl).ifBlank { null },
                ContentStyle.LIST,
            )
            "audio" -> {
                // The icon url is offered first here, unlike the cover-first order used for
                // browsable nodes.
                val cover = coverArt.resolve(section.iconUrl, section.channelIconUrl, section.coverUrl)
                // One playable item whose mediaUrl is the section's stream url; its parent holds the
                // tile title, not the section id.
                MediaNode.Playable(
                    sectionId,
                    section.title,
                    cover.ifBlank { null },
                    AutoMedia(
                        mediaId = sectionId,
                        title = section.title,
                        coverUrl = cover,
                        coverUri = "",
                        mediaUrl = section.feedUrl,
                        parent = tile.title,
                        kind = tile.kind,
                    ),
                )
            }
            "shows" -> browsableNode(sectionId, section)
            else -> browsableNode(sectionId, section)
        }
}
