/*
 * Runs a paged text search against a URL template held in the cached config and turns each hit
 * into on-demand audio media. A missing config or template, or an empty result list, is reported
 * as an Empty failure. A template that does not parse as a URL is reported as an Unknown failure.
 * The template's search, page-size and page-number parameters are replaced with the caller's
 * values. The request is then sent through safeApiCall, and any failure it returns is passed back
 * unchanged.
 */
package com.ralnodor.ndtvauto.auto.data.search

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.mapper.MediaMapper
import com.ralnodor.ndtvauto.auto.data.remote.ApiService
import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import javax.inject.Inject

/** Searches via the `videoSearchAPI` endpoint and maps the results as on-demand audio. */
class SearchRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val configRepository: ConfigRepository,
    private val mapper: MediaMapper,
    private val coverArtResolver: CoverArtResolver,
    private val uriMapper: AlbumArtUriMapper,
) : SearchRepository {
    override suspend fun search(query: String, page: Int, pageSize: Int): Outcome<List<AutoMedia>> {
        // The config is read only from the cache, so until a config has been cached every search
        // fails with Empty.
        val catalog = configRepository.cachedConfig()
            ?: return Outcome.Failure(AutoError.Empty)
        val template = catalog.customApiUrl(KEY_SEARCH_API)
            ?: return Outcome.Failure(AutoError.Empty)
        // The cover backup URL is optional and is passed to the mapper as given, null included.
        val coverBackup = catalog.customApiUrl(KEY_COVER_BACKUP)
        // Each parameter is removed before it is added so that any value already in the template
        // is replaced rather than repeated. For example, "…?pageSize=10" with query "news", page 2
        // and size 20 gives "…?allfields=news&pageSize=20&pageNumber=2". Other template parameters
        // are kept.
        val endpoint = template.toHttpUrlOrNull()?.newBuilder()?.run {
            removeAllQueryParameters(PARAM_ALL_FIELDS)
            removeAllQueryParameters(PARAM_PAGE_SIZE)
            removeAllQueryParameters(PARAM_PAGE_NUMBER)
            addQueryParameter(PARAM_ALL_FIELDS, query)
            addQueryParameter(PARAM_PAGE_SIZE, pageSize.toString())
            addQueryParameter(PARAM_PAGE_NUMBER, page.toString())
            build().toString()
        } ?: return Outcome.Failure(AutoError.Unknown(IllegalArgumentException("Invalid search URL: $template")))
        // Failure outcomes from safeApiCall are returned as they are, without remapping.
        return when (val outcome = safeApiCall("search $endpoint") { api.getList(endpoint) }) {
            is Outcome.Success -> {
                val results = outcome.value.results.orEmpty()
                // A null or empty result list is reported as Empty rather than as a successful
                // empty list.
                if (results.isEmpty()) {
                    Outcome.Failure(AutoError.Empty)
                } else {
                    Outcome.Success(
                        results.map {
                            // The query string is passed as the parent of every mapped item.
                            mapper.map(it, parent = query, navKind = MediaKind.ON_DEMAND_AUDIO,
                                configBackup = coverBackup, coverArtResolver = coverArtResolver,
                                uriMapper = uriMapper)
                        },
                    )
                }
            }
            is Outcome.Failure -> outcome
        }
    }
}
