/*
 * Suspending lookup of what is currently showing for a channel key, returned as an Outcome.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.NowShowing
import com.ralnodor.ndtvauto.auto.domain.model.Outcome

interface EpgRepository {
    suspend fun getNowShowing(channelKey: String): Outcome<NowShowing>
}
