/*
 * Fetches generated audio for an article and keeps re-requesting it on a main-thread Handler while
 * the server reports it as still processing, until it is ready or the attempts run out.
 * fetchBeepsAudio starts a chain. getBeepsAudioData sends the request, and PollResponseLambda
 * routes the result into handlePollResponse. That method either ends the chain through a callback
 * or posts a PollRunnable, which calls pollBeepsAudio after the interval. pollSeq and pendingPoll
 * are shared by all chains, so starting or cancelling one retires the previous chain. getVoiceList
 * is a separate one-shot request against the same config entry.
 */
package com.velvino.core.io.response

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.AudioResponse
import com.velvino.core.config.model.Voice
import com.velvino.core.config.model.VoiceListResponse
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BeepsAudioApiCall {

    companion object {
        private const val POLL_INTERVAL_MS = 20_000L
        /**
         * Attempts are numbered 0 to 5, and attempt 5 reports onError instead of scheduling
         * another, so a chain makes at most six requests with five 20 s waits, about 100 s in all.
         */
        private const val MAX_POLL_ATTEMPTS = 6
    }

    /**
     * Delayed polls run on the main looper, and cancelPolling removes pending ones from this same
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingPoll: Runnable? = null

    // Incremented on every new trigger; stale responses in-flight will compare seq and skip calling UI callbacks
    private var pollSeq = 0L

    /**
     * removeCallbacks stops a poll that has not been sent yet, and bumping pollSeq makes requests
     * already in flight ignore their responses.
     */
    fun cancelPolling() {
        pollSeq++
        pendingPoll?.let { mainHandler.removeCallbacks(it) }
        pendingPoll = null
    }

    @JvmSuppressWildcards
    fun fetchBeepsAudio(
        articleId: String?,
        voiceId: String?,
        poll: Boolean = true,
        onReady: (AudioResponse) -> Unit,
        onProcessing: () -> Unit = {},
        onNotAvailable: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // Cancelling first and then capturing the new pollSeq ties every later response and poll
        // to this call, so a repeat call retires the old chain.
        cancelPolling()
        val seq = pollSeq
        getBeepsAudioData<AudioResponse>(
            articleId,
            voiceId,
            AudioResponse::class.java,
            PollResponseLambda(0, seq, articleId, voiceId, onProcessing, onNotAvailable, onError, onReady, poll)
        )
    }

    /**
     * Runs after the delay; the attempt passed in is the one just handled, so the new response is
     * judged as attempt + 1.
     */
    private fun pollBeepsAudio(
        attempt: Int,
        seq: Long,
        articleId: String?,
        voiceId: String?,
        onProcessing: () -> Unit,
        onNotAvailable: () -> Unit,
        onError: () -> Unit,
        onReady: (AudioResponse) -> Unit,
        poll: Boolean
    ) {
        if (seq != pollSeq) return // a newer trigger invalidated this chain
        getBeepsAudioData<AudioResponse>(
            articleId,
            voiceId,
            AudioResponse::class.java,
            PollResponseLambda(attempt + 1, seq, articleId, voiceId, onProcessing, onNotAvailable, onError, onReady, poll)
        )
    }

    private fun handlePollResponse(
        seq: Long,
        attempt: Int,
        articleId: String?,
        voiceId: String?,
        onProcessing: () -> Unit,
        onNotAvailable: () -> Unit,
        onError: () -> Unit,
        onReady: (AudioResponse) -> Unit,
        poll: Boolean,
        data: AudioResponse?,
        responseCode: Int
    ) {
        if (seq != pollSeq) return // stale response, ignore
        // A 200 counts as ready only when the status equals "ready" (ignoring case) and a URL is
        // present. A 200 with no parsed body, another status or an empty URL falls into the
        // processing branch and is polled again.
        when {
            responseCode == 200
                    && data != null
                    && "ready".equals(data.audio_status, ignoreCase = true)
                    && !data.audio_url.isNullOrEmpty() -> {
                onReady(data)
            }
            responseCode == 202 || responseCode == 200 -> {
                // Example: attempt 4 is below 5, so it schedules attempt 5; attempt 5 fails the
                // check and reports onError. With poll false, the first processing response goes
                // straight to onError.
                if (poll && attempt < MAX_POLL_ATTEMPTS - 1) {
                    onProcessing()
                    val runnable = PollRunnable(attempt, seq, articleId, voiceId, onProcessing, onNotAvailable, onError, onReady, poll)
                    pendingPoll = runnable
                    mainHandler.postDelayed(runnable, POLL_INTERVAL_MS)
                } else {
                    onError()
                }
            }
            // Code 0, which getBeepsAudioData reports for missing config, cancellation and network
            // failure, ends in the else branch.
            responseCode == 404 -> onNotAvailable()
            else -> onError()
        }
    }

    /**
     * Reports the parsed body with the HTTP code, or null with code 0 when no request could be
     * made or it failed. If the service returns no Call, onResult is never invoked and a poll
     * chain gets no final callback.
     */
    @JvmSuppressWildcards
    fun <T> getBeepsAudioData(
        articalId: String?,
        voiceId: String?,
        clazz: Class<T>,
        onResult: (T?, Int) -> Unit
    ) {
        val customApiObj = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
        var url = customApiObj?.geturl
        if (url.isNullOrEmpty() || articalId.isNullOrEmpty()) {
            onResult(null, 0)
            return
        }
        url = url.replace("@storyid", articalId)
        if (!voiceId.isNullOrEmpty()) {
            // A template that already has a query string gets "&voice_id=…" appended; otherwise
            // "?voice_id=…" starts one.
            val sep = if (url!!.contains("?")) "&" else "?"
            url = "$url${sep}voice_id=$voiceId"
        }
        Log.d("BeepsAudioApiCall", "GET audio url = $url")
        val call = RetrofitInstance.getRetrofitInstance()
            .create(ApiService::class.java)
            .generateBeepsAudio(url)

        if (call == null) {
            return
        }

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (call.isCanceled) {
                    onResult(null, 0)
                    return
                }
                val code = response.code()
                if (response.isSuccessful) {
                    // An empty or unparsable body yields null with the real HTTP code, so
                    // handlePollResponse sees 200 with no data and keeps polling.
                    val body = response.body()?.string()
                    val parsed = body?.let {
                        try { Gson().fromJson(it, clazz) } catch (e: Exception) { null }
                    }
                    onResult(parsed, code)
                } else {
                    onResult(null, code)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, exception: Throwable) {
                onResult(null, 0)
            }
        })
    }

    /**
     * Holds one chain's state so the Handler can replay pollBeepsAudio after the delay;
     * pendingPoll stores this object.
     */
    private inner class PollRunnable(
        private val attempt: Int,
        private val seq: Long,
        private val articleId: String?,
        private val voiceId: String?,
        private val onProcessing: () -> Unit,
        private val onNotAvailable: () -> Unit,
        private val onError: () -> Unit,
        private val onReady: (AudioResponse) -> Unit,
        private val poll: Boolean
    ) : Runnable {
        override fun run() = this@BeepsAudioApiCall.pollBeepsAudio(
            attempt, seq, articleId, voiceId, onProcessing, onNotAvailable, onError, onReady, poll
        )
    }

    /**
     * Passed as getBeepsAudioData's onResult; it forwards each response to handlePollResponse
     * along with the attempt number it belongs to.
     */
    private inner class PollResponseLambda(
        private val nextAttempt: Int,
        private val seq: Long,
        private val articleId: String?,
        private val voiceId: String?,
        private val onProcessing: () -> Unit,
        private val onNotAvailable: () -> Unit,
        private val onError: () -> Unit,
        private val onReady: (AudioResponse) -> Unit,
        private val poll: Boolean
    ) : Function2<AudioResponse?, Int, Unit> {
        override fun invoke(data: AudioResponse?, responseCode: Int) =
            this@BeepsAudioApiCall.handlePollResponse(
                seq, nextAttempt, articleId, voiceId, onProcessing, onNotAvailable, onError, onReady, poll, data, responseCode
            )
    }

    /**
     * Returns the parsed voices, or null for a missing URL, cancellation, non-2xx, an unparsable
     * body or a network failure. It never calls back when the service returns no Call.
     */
    fun getVoiceList(onResult: (List<Voice>?) -> Unit) {
        val customApiObj = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
        val url = customApiObj?.voicelist
        if (url.isNullOrEmpty()) {
            onResult(null)
            return
        }
        val call = RetrofitInstance.getRetrofitInstance()
            .create(ApiService::class.java)
            .getVoiceList(url)

        if (call == null) {
            return
        }

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (call.isCanceled) {
                    onResult(null)
                    return
                }
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val parsed = body?.let {
                        try { Gson().fromJson(it, VoiceListResponse::class.java) } catch (e: Exception) { null }
                    }
                    onResult(parsed?.voices)
                } else {
                    onResult(null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, exception: Throwable) {
                onResult(null)
            }
        })
    }
}
