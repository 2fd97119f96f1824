/*
 * Looks up the now-playing feed for a channel. It reads the cached config, takes the now-playing
 * URL from it, calls the API through safeApiCall and hands the response to NowShowingMapper with
 * the channel key.
 */
package com.ralnodor.ndtvauto.auto.data.epg

import com.ralnodor.ndtvauto.auto.data.mapper.NowShowingMapper
import com.ralnodor.ndtvauto.auto.data.remote.ApiService
import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.NowShowing
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository

import javax.inject.Inject

class EpgRepositoryImpl @Inject constructor(
    val api:        ApiService,
    private val configRepository: ConfigRepository,
    private val mapper:     NowShowingMapper
) : EpgRepository {

    /**
     * If there is no cached config, or no URL under the key, this returns Failure(Empty) without
     * any network call. API failures pass through unchanged.
     */
    override suspend fun getNowShowing(channelKey: String): Outcome<NowShowing> {
        val catalog = configRepository.cachedConfig()
            ?: return Outcome.Failure(AutoError.Empty)
        val nowPlayingUrl = catalog.customApiUrl(KEY_NOW_PLAYING)
            ?: return Outcome.Failure(AutoError.Empty)
        // The label passed to safeApiCall includes the URL, so failures can be traced to the
        // endpoint used.
        return when (val outcome = safeApiCall("getNowShowing $nowPlayingUrl") {
            api.getNowShowing(nowPlayingUrl)
        }) {
            is Outcome.Success -> mapper.map(outcome.value, channelKey)
            is Outcome.Failure -> outcome
        }
    }
}
