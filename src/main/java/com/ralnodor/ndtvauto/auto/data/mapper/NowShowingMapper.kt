package com.ralnodor.ndtvauto.auto.data.mapper

import com.ralnodor.ndtvauto.auto.data.remote.NowShowingDto
import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.NowShowing
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import javax.inject.Inject

/**
 * Maps `NowShowingDto` to the [NowShowing] domain model, picking out the channel
 * entry for the configured key.
 */
class NowShowingMapper @Inject constructor() {

    fun map(dto: NowShowingDto, channelKey: String): Outcome<NowShowing> {
        // A missing channel for the key, or a channel with no program, gives Empty.
        val progRaw = dto.channels[channelKey]?.schedule?.program
            ?: return Outcome.Failure(AutoError.Empty)
        val name = progRaw.name?.takeIf { it.isNotBlank() }
            ?: return Outcome.Failure(AutoError.Empty)

        // Both timestamp and duration are STRINGS in the envelope. Compute end only
        // when both parse cleanly; otherwise return the program with null end.
        val startMs = progRaw.showtimestamp?.trim()?.toLongOrNull()?.times(1000L)
        // The timestamp is in seconds and the duration in minutes. Example: start "1000" gives
        // 1,000,000 ms, and duration "30" makes the end 2,800,000 ms.
        val endMs = if (startMs != null) {
            progRaw.showduration?.trim()?.toLongOrNull()?.let { minutes ->
                startMs + minutes * 60_000L
            }
        } else null

        return Outcome.Success(
            NowShowing(
                channelKey = channelKey,
                programName = name,
                startMs = startMs,
                endMs = endMs,
            ),
        )
    }
}
