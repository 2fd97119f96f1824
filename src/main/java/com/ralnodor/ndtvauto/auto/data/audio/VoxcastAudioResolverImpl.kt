package com.ralnodor.ndtvauto.auto.data.audio

import android.net.Uri
import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioResolver
import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Polls the audiostory endpoint (the configured `customApiUrl("audiostory")`, else
 * [VoxcastDefaults.AUDIO_URL_TEMPLATE]) every `POLL_INTERVAL_SECONDS`, first attempt immediate,
 * until the response reports a ready, non-blank `audio_url`, giving up with [AutoError.Empty]
 * after `POLL_MAX_ATTEMPTS`. Failures classified by [safeApiCall] are returned as they are.
 */
@Singleton
class VoxcastAudioResolverImpl @Inject constructor(
    private val api: VoxcastAudioApi,
    private val configRepository: ConfigRepository,
    private val preferences: VoxcastPreferences,
) : VoxcastAudioResolver {

    override suspend fun resolve(articleId: String): Outcome<String> {
        // The id is form-encoded as UTF-8 (spaces become '+') before it goes into the URL.
        val encodedId = URLEncoder.encode(articleId, StandardCharsets.UTF_8.name())
        val baseTemplate = configRepository.cachedConfig()?.customApiUrl("audiostory")
            ?.takeIf { it.isNotBlank() }
            ?: VoxcastDefaults.AUDIO_URL_TEMPLATE
        // The chosen voice goes along as voice_id; with none chosen the URL carries no voice.
        val txUrl = baseTemplate.replace("@storyid", encodedId).let { url ->
            val voiceId = preferences.selectedVoiceId() ?: return@let url
            Uri.parse(url).buildUpon().appendQueryParameter(VOICE_ID_PARAM, voiceId).build().toString()
        }

        // With 6 attempts 5 seconds apart and the first immediate, this waits at most 25 seconds
        // plus request time.
        repeat(VoxcastDefaults.POLL_MAX_ATTEMPTS) { attempt ->
            if (attempt > 0) delay(VoxcastDefaults.POLL_INTERVAL_SECONDS.toDuration(DurationUnit.SECONDS))
            // A classified failure ends polling at once, with no retry.
            when (val outcome = safeApiCall("voxcast/$articleId") { api.getAudio(txUrl) }) {
                is Outcome.Success -> {
                    val audioUrl = outcome.value.audioUrl
                        ?.takeIf { outcome.value.audioStatus.equals("ready", ignoreCase = true) && it.isNotBlank() }
                    if (audioUrl != null) return Outcome.Success(audioUrl)
                }
                is Outcome.Failure -> return outcome
            }
        }
        // Every attempt answered but none was ready.
        return Outcome.Failure(AutoError.Empty)
    }
}
