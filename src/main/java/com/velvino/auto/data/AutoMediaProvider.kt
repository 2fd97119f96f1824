/*
 * Builds the media-browser tree for a car media browser: a root of configured navigation entries
 * plus a favorites entry, the sections under each entry, the playable items fetched for a section,
 * and search results. createBrowsableListing stores each navigation entry in
 * DataStore.navigationMap by its title. buildCategoryItems then stores each section under
 * "parent:sectionTitle", which createChildrenListing later routes to loadSectionItems. Fetched
 * items are put in DataStore.mediaMap by id and gathered per section title or query into
 * DataStore.playlistMap. listRepository must be assigned before a section listing or a search is
 * requested.
 */
package com.velvino.auto.data

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
import android.support.v4.media.MediaDescriptionCompat
import com.velvino.auto.Constants
import com.velvino.auto.FavoritesHelper
import com.velvino.auto.R
import com.velvino.auto.Utils
import com.velvino.auto.model.AutoMedia
import com.velvino.auto.model.Navigation
import com.velvino.auto.model.Section
import com.velvino.auto.network.ApiResult
import com.velvino.auto.repository.ListRepository
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object AutoMediaProvider {

    /**
     * Lists the sections of the navigation stored under parent, or returns an empty list when
     * parent is unknown or has no sections. playable is passed straight through as the item flags,
     * so 1 means FLAG_BROWSABLE and 2 means FLAG_PLAYABLE.
     */
    private fun buildCategoryItems(parent: String, playable: Int): ArrayList<MediaBrowserCompat.MediaItem> {
        return ArrayList<MediaBrowserCompat.MediaItem>().apply {
            if(DataStore.navigationMap.containsKey(parent)) {
                (DataStore.navigationMap.get(parent) as Navigation?)?.section?.forEach {
                    // Registers the section under its colon id so a later createChildrenListing
                    // call for that id reaches loadSectionItems, e.g. parent "Audio" and section
                    // "Live" give "Audio:Live".
                    DataStore.navigationMap[parent + ":" + it.title] = it // Map Section to availability and browse/play
                    add(
                        MediaBrowserCompat.MediaItem(
                            MediaDescriptionCompat.Builder()
                                .setMediaId(parent + ":" + it.title)
                                .setTitle(it.plainTitle)
                                .setMediaUri(Uri.parse(it.url))
                                .setIconUri(Uri.parse(it.coverArt)).build(), playable
                        )
                    )
                    // Only sections flagged playable are added to mediaMap, so they can be played
                    // by id without being browsed into.
                    if (playable == 2) {
                        DataStore.mediaMap[parent + ":" + it.title] = Utils.generateMediaItem(it, parent + ":") //Add playable to mediaMap
                        Timber.d("adding ${it}.title to Media Library $it")
                    }
                }
            }
        }
    }

    /**
     * Fetches page 1 of the section's feed and turns each result into a playable item, recording
     * it in mediaMap and in this section's playlist.
     */
    private fun loadSectionItems(parent: String): List<MediaBrowserCompat.MediaItem> {
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        val album = mutableListOf<AutoMedia>()

        if(!DataStore.navigationMap.containsKey(parent)) {
            return mediaItems
        }

        // Colon ids are written by buildCategoryItems with Section values, which this cast
        // expects.
        val section = DataStore.navigationMap.get(parent) as Section
        val pageUrl = Utils.buildFeedUrl(section.url, 1)
        Timber.d("Fetching Listing for $parent from $pageUrl")

        // runBlocking holds the calling thread until the repository returns, because this function
        // is not suspending.
        runBlocking {
            val feedUrl = pageUrl
            when (val result = listRepository.get().getList(feedUrl)) {
                is ApiResult.Success -> {
                    result.data?.let { list ->
                        list.results?.forEach { item ->
                            mediaItems.add(
                                MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder()
                                    .setMediaId(item.id)
                                    .setTitle(item.title)
                                    .setMediaUri(Uri.parse(item.mediaFilepath))
                                    .setIconUri(Uri.parse(item.mediaFullImage))
                                    .build(),
                                    FLAG_PLAYABLE))
                            // mediaMap is keyed by item id, so an item fetched again under another
                            // section replaces the earlier entry.
                            DataStore.mediaMap.put(item.id, Utils.generateMediaItem(item, section.title, section.type))
                            album.add((Utils.generateMediaItem(item, section.title, section.type)))
                        }
                    } ?: run {
                        // A success with no data is handled the same way as an error.
                        onListingError();
                    }
                }

                is ApiResult.Error -> {
                    onListingError()
                }
            }
        }

        // Runs even when the fetch failed, so a failure replaces any earlier playlist for this
        // section title with an empty list.
        DataStore.playlistMap[section.title] = album
        return mediaItems
    }

    // Failed listings are left empty.
    private fun onListingError() {
    }

    /**
     * Suspending search: the query is set as the "allfields" parameter of DataStore.searchUrl and
     * page 1 of that feed is fetched.
     */
    suspend fun awaitSearch(query: String): List<MediaBrowserCompat.MediaItem> {
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        val album = mutableListOf<AutoMedia>()
        val pageUrl = Utils.buildFeedUrl(Utils.addOrModifyUrlParam(DataStore.searchUrl, "allfields", query), 1)

        val feedUrl = pageUrl
        val result = listRepository.get().getList(feedUrl)

        when (result) {
            is ApiResult.Success -> {
                result.data?.let { data ->
                    if (data.results != null) {
                        if(data.results.isNotEmpty()) {
                            data.results.forEach { item ->
                                mediaItems.add(
                                    MediaBrowserCompat.MediaItem(
                                        MediaDescriptionCompat.Builder()
                                            .setMediaId(item.id)
                                            .setTitle(item.plainTitle)
                                            .setMediaUri(Uri.parse(item.mediaFilepath))
                                            .setIconUri(Uri.parse(item.mediaFullImage))
                                            .build(),
                                        FLAG_PLAYABLE
                                    )
                                )
                                // The mediaMap entry uses the query and an empty type, while the
                                // playlist entry below uses the item's own title and type.
                                DataStore.mediaMap.put(item.id, Utils.generateMediaItem(item, query, ""))
                                album.add((Utils.generateMediaItem(item, item.title, item.type)))
                            }
                            // The playlist for a query is written only when at least one result
                            // came back, so an empty or failed search leaves any earlier playlist
                            // for that query in place.
                            DataStore.playlistMap[query] = album
                        }
                    }
                }
            }
            is ApiResult.Error -> {
            }
        }


        // Empty on error, on missing data and on zero results.
        return mediaItems
    }

    /**
     * Root listing: each navigation title serves as both media id and navigationMap key, so this
     * must run before createChildrenListing can resolve those titles.
     */
    fun createBrowsableListing(context: Context): List<MediaBrowserCompat.MediaItem> {
        return mutableListOf<MediaBrowserCompat.MediaItem>().apply {
            DataStore.getAutoConfig(context).navigation.forEach {
                add(
                    MediaBrowserCompat.MediaItem(
                        MediaDescriptionCompat.Builder()
                            .setMediaId(it.title)
                            .setTitle(it.title)
                            .setIconUri(getIcon(context, it.type))
                            .setExtras(Constants.MediaConstants.gridExtras)
                            .build(), FLAG_BROWSABLE
                    )
                )
                DataStore.navigationMap[it.title] = it
            }

            // Favorites is added last under a fixed id and is not put in navigationMap here;
            // createFavoriteListing supplies its children.
            add(
                MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId("media_id_favorites")
                        .setTitle(context.getString(R.string.favorites))
                        .setIconUri(Utils.resourceUri(context, R.drawable.favorite))
                        .build(), FLAG_BROWSABLE
                )
            )
        }
    }

    fun createChildrenListing(context: Context, category: String): List<MediaBrowserCompat.MediaItem> {
        // Colon ids name sections registered by buildCategoryItems.
        if (category.contains(":")) {
            return loadSectionItems(category)
        }
        // The safe cast returns an empty list for unknown ids and for entries that are not a
        // Navigation.
        val navigation = DataStore.navigationMap.get(category) as? Navigation
        if (navigation != null) {
            // "newvideo" and "podcast" sections are browsable and are filled later by
            // loadSectionItems, while "audio" sections are playable directly; any other type has
            // no children.
            return when(navigation.type) {
                "newvideo" -> buildCategoryItems(category,1)
                "podcast" -> buildCategoryItems(category,1)
                "audio" -> buildCategoryItems(category,2)
                else -> mutableListOf()
            }
        }else{
            return mutableListOf()
        }
    }

    /**
     * Every favorite is returned as playable, and nothing is written to DataStore.
     */
    fun createFavoriteListing(context: Context): List<MediaBrowserCompat.MediaItem> {
        return mutableListOf<MediaBrowserCompat.MediaItem>().apply {
            FavoritesHelper(context).getFavoriteMedia().forEach {
                val media = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(it.mediaId)
                        .setTitle(it.plainTitle)
                        .setMediaUri(Uri.parse(it.mediaUrl))
                        .setIconUri(Uri.parse(it.coverUri))
                        .build(), FLAG_PLAYABLE
                )
                add(media)
            }
        }
    }

    /**
     * Only exact type strings match, so for example "newvideo" gets the dynamic_feed icon rather
     * than video_library.
     */
    fun getIcon(context: Context, type: String): Uri {
        return when (type) {
            "video" -> Utils.resourceUri(context, R.drawable.video_library)
            "audio" -> Utils.resourceUri(context, R.drawable.radio)
            "podcast" -> Utils.resourceUri(context, R.drawable.podcasts)
            else -> Utils.resourceUri(context, R.drawable.dynamic_feed)
        }
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, and Lazy defers
     * creating the repository until the first get().
     */
    lateinit var listRepository: Lazy<ListRepository>
}
