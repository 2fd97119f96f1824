/*
 * Fetches what is now showing on a channel from the EPG repository, turning a failed outcome into
 * null so callers never handle the error type.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.NowShowing
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository

class GetNowShowingUseCase(
    private val epg: EpgRepository,
) {
    suspend operator fun invoke(channelKey: String): NowShowing? =
        when (val outcome = epg.getNowShowing(channelKey)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> null
        }
}
