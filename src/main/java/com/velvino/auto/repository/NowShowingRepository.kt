/*
 * Fetches now-showing data for a given URL by delegating to the injected NowShowingService.
 */
package com.velvino.auto.repository

import com.velvino.auto.model.NowShowingResponse
import com.velvino.auto.network.ApiResult
import com.velvino.auto.network.services.NowShowingService

import javax.inject.Inject

class NowShowingRepository @Inject constructor(
    private val nowShowingService: NowShowingService
) {
    /**
     * The url reaches the service exactly as received, and its ApiResult comes back as is.
     */
    suspend fun getNowShowing(url: String): ApiResult<NowShowingResponse> = nowShowingService.getNowShowing(url)
}
