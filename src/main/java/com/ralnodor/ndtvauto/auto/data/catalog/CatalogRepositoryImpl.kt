/*
 * Fetches paged media feeds and show lists from the remote API and turns them into domain results.
 * Each fetch first rewrites the URL with page and page-size query parameters and reads the cached
 * config for a cover backup base URL. It then runs the request through safeApiCall, which returns
 * failures as Outcome.Failure. Successful responses are mapped item by item through the injected
 * mappers, and an empty result comes back as AutoError.Empty rather than as an empty success.
 */
package com.ralnodor.ndtvauto.auto.data.catalog

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper
import com.ralnodor.ndtvauto.auto.data.mapper.ShowMapper
import com.ralnodor.ndtvauto.auto.data.remote.ApiService
import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.model.PagedFeed
import com.ralnodor.ndtvauto.auto.domain.model.Show
import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val PARAM_PAGE_SIZE = "pageSize"

private const val PARAM_PAGE_NUMBER = "pageNumber"

private const val PARAM_PAGE_ALT = "page"

private const val KEY_COVER_BACKUP = "cover_backup"

/**
 * Catalog repository backed by [ApiService].
 */
class CatalogRepositoryImpl @Inject constructor(
    val api: ApiService,
    private val mapper: MediaMapper,
    private val showMapper: ShowMapper,
    private val configRepository: ConfigRepository,
    private val coverArtResolver: CoverArtResolver,
    private val uriMapper: AlbumArtUriMapper,
) : CatalogRepository {

    /**
     * A feed URL that OkHttp cannot parse fails with AutoError.Unknown before any request is sent.
     */
    override suspend fun getFeed(
        feedUrl: String,
        page: Int,
        pageSize: Int,
        navKind: MediaKind,
        sectionType: String?,
    ): Outcome<PagedFeed> {
        // Apply the paging query parameters to the feed URL.
        val pagedUrl = feedUrl.applyPagingParams(page, pageSize)
            ?: return Outcome.Failure(
                AutoError.Unknown(IllegalArgumentException("Invalid feed URL: $feedUrl")),
            )

        // With no cached config, base is null and the news filtering below is skipped.
        val config = configRepository.cachedConfig()
        val base = config?.customApiUrl(KEY_COVER_BACKUP)

        return when (
            val response = safeApiCall("getFeed $pagedUrl") {
                api.getList(pagedUrl)
            }
        ) {
            is Outcome.Success -> {
                val body = response.value
                val rawResults = body.results.orEmpty()
                if (rawResults.isEmpty()) {
                    return Outcome.Failure(AutoError.Empty)
                }
                // A missing, blank or non-numeric total becomes 0, which selects the page-fill
                // check for hasMore. With total 45 and pageSize 20, page 2 gives 40 < 45 so more
                // remain, while page 3 gives 60 and stops.
                val total = body.total?.trim()?.toIntOrNull() ?: 0

                // In the news section, drop entries the config marks as
                // unsupported audio beeps.
                val filtered = if (sectionType?.lowercase() == "news" && config != null) {
                    // The emptiness check ran on rawResults, so if every entry is filtered out the
                    // result is still a Success with no items.
                    rawResults.filterNot { config.isUnsupportedAudioBeep(it.template) }
                } else {
                    rawResults
                }

                // Every item gets the unpaged feedUrl as its parent, so items from all pages share
                // one parent value.
                val mapped = filtered.map { result ->
                    mapper.map(
                        dto = result,
                        parent = feedUrl,
                        navKind = navKind,
                        configBackup = base,
                        coverArtResolver = coverArtResolver,
                        uriMapper = uriMapper,
                        sectionType = sectionType,
                    )
                }
                // When we know the total, compute hasMore from it. Otherwise,
                // fall back to "did we fill the page?" so we still paginate
                // when the API omits totals.
                val hasMore = if (total > 0) {
                    (pageSize * page) < total
                } else {
                    // This counts unfiltered results, so a full page of 20 still reports more even
                    // if some news entries were dropped.
                    rawResults.size >= pageSize
                }
                Outcome.Success(
                    PagedFeed(
                        items = mapped,
                        total = total,
                        page = page,
                        hasMore = hasMore,
                    ),
                )
            }
            is Outcome.Failure -> response
        }
    }

    override suspend fun getShows(
        feedUrl: String,
        page: Int,
        pageSize: Int,
    ): Outcome<List<Show>> {
        val pagedUrl = feedUrl.applyPagingParams(page, pageSize)
            ?: return Outcome.Failure(
                AutoError.Unknown(IllegalArgumentException("Invalid shows feed URL: $feedUrl")),
            )
        val config = configRepository.cachedConfig()
        val base = config?.customApiUrl(KEY_COVER_BACKUP)
        return when (
            val response = safeApiCall("getShows $pagedUrl") {
                api.getShows(pagedUrl)
            }
        ) {
            is Outcome.Success -> {
                val results = response.value.results.orEmpty()
                if (results.isEmpty()) return Outcome.Failure(AutoError.Empty)
                // Shows the mapper returns null for are dropped, and if none remain the call fails
                // with AutoError.Empty.
                val mapped = results.mapNotNull { dto ->
                    showMapper.map(dto, base, coverArtResolver, uriMapper)
                }
                if (mapped.isEmpty()) Outcome.Failure(AutoError.Empty) else Outcome.Success(mapped)
            }
            is Outcome.Failure -> response
        }
    }

    /**
     * Existing paging parameters are matched ignoring case and replaced under their own spelling,
     * and missing ones are added as pageSize and pageNumber. For example, ?PageSize=10&page=1 with
     * size 20 and page 3 becomes ?PageSize=20&page=3. Returns null when the string is not a valid
     * http or https URL.
     */
    private fun String.applyPagingParams(page: Int, pageSize: Int): String? {
        val url = toHttpUrlOrNull() ?: return null
        val sizeKey = url.queryParameterNames
            .firstOrNull { it.equals(PARAM_PAGE_SIZE, ignoreCase = true) }
            ?: PARAM_PAGE_SIZE
        val pageKey = url.queryParameterNames
            .firstOrNull {
                it.equals(PARAM_PAGE_NUMBER, ignoreCase = true) ||
                    it.equals(PARAM_PAGE_ALT, ignoreCase = true)
            }
            ?: PARAM_PAGE_NUMBER
        return url.newBuilder()
            .removeAllQueryParameters(sizeKey)
            .removeAllQueryParameters(pageKey)
            .addQueryParameter(sizeKey, pageSize.toString())
            .addQueryParameter(pageKey, page.toString())
            .build()
            .toString()
    }
}
