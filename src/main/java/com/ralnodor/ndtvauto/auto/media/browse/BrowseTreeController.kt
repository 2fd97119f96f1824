/*
 * Turns browse, child and search requests into Media3 items. Each path calls one domain use case
 * to get MediaNode values and maps every node through Media3ItemMapper. The literal "root" id
 * links rootItem and loadChildren, so a request for the root's children goes to loadRoot. What
 * loadRoot returns depends on whether the detected platform is AAOS.
 */
package com.ralnodor.ndtvauto.auto.media.browse

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.ralnodor.ndtvauto.auto.analytics.AutoPlatform
import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase
import com.ralnodor.ndtvauto.auto.media.mapper.Media3ItemMapper
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** High-level controller for building browse hierarchies, including platform-specific root selection, children loading, search, and MediaNode→MediaItem mapping. */
class BrowseTreeController @Inject constructor(
    private val getBrowseRoot: GetBrowseRootUseCase,
    private val getChildren: GetChildrenUseCase,
    private val searchMedia: SearchMediaUseCase,
    private val mapper: Media3ItemMapper,
    private val environmentDetector: AutoEnvironmentDetector,
    @ApplicationContext private val context: Context,
) {
    /** Returns the browse root items for the current platform. */
    suspend fun loadRoot(): List<MediaItem> {
        // Detection runs on each call. Only an AAOS result changes the flag; every other platform
        // passes false to the use case.
        val isAaos = environmentDetector.platform(context) == AutoPlatform.AAOS
        return getBrowseRoot(isAaos).map { mapper.toMediaItem(it) }
    }

    /** Returns the synthetic "root" MediaItem. */
    fun rootItem(): MediaItem {
        // This media id must match the literal checked in loadChildren. Otherwise the root's
        // children would be fetched through getChildren instead of loadRoot.
        return MediaItem.Builder()
            .setMediaId("root")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                    .build()
            )
            .build()
    }

    /**
     * Paging defaults to page 1 with 30 items, and both values are passed to the use case
     * unchecked.
     */
    suspend fun loadChildren(parentId: String, page: Int = 1, pageSize: Int = 30): List<MediaItem> {
        // Root children ignore paging: a request for page 2 of "root" still returns the whole root
        // list.
        if (parentId == "root") return loadRoot()
        return getChildren(parentId, page, pageSize).map { mapper.toMediaItem(it) }
    }

    /**
     * Uses the same page defaults and node-to-item mapping as loadChildren. Search results
     * therefore carry the same browsable and playable flags as browse results.
     */
    suspend fun search(query: String, page: Int = 1, pageSize: Int = 30): List<MediaItem> {
        return searchMedia(query, page, pageSize).map { mapper.toMediaItem(it) }
    }
}
