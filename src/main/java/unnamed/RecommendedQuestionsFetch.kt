package unnamed

import android.util.Log
import com.velvino.core.ask.AskConfig
import com.velvino.core.ask.AskRepository
import com.velvino.core.ask.toStringList
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches the recommended questions (GET [AskConfig.recommendedQuestionsUrl]).
 *
 * It reads the `questions` object out of the JSON response and walks it key by key, because the
 * set of keys is open-ended rather than a fixed shape.
 */
internal class RecommendedQuestionsFetch(private val repository: AskRepository) {

    /**
     * Fetch the recommended-questions map, one list of questions per key. The returned map is
     * empty on any transport / parsing error.
     */
    suspend fun fetch(): Map<String, List<String>> {
        // Computed before the try so the catch block can log the same URL.
        val url = AskConfig.recommendedQuestionsUrl()
        return try {
            val req = Request.Builder()
                .url(url)
                .get()
                .header("x-api-key", AskConfig.apiKey)
                .also { builder -> AskConfig.accessToken(repository.appContext)?.let { builder.header("Authorization", "Bearer $it") } }
                .build()
            // The blocking call runs inside use, so the response is closed on every exit,
            // including the early returns below.
            AskRepository.client.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) {
                    Log.d("AskRepository", "Recommended questions HTTP ${resp.code} for $url")
                    // This return leaves fetch itself, not only the use block.
                    return emptyMap()
                }
                val raw = resp.body?.string().orEmpty()
                if (raw.isBlank()) {
                    Log.d("AskRepository", "Recommended questions returned an empty body for $url")
                    return emptyMap()
                }
                // A response without a `questions` object yields an empty map. Malformed JSON
                // throws and is caught below.
                val obj = JSONObject(raw).optJSONObject("questions") ?: return emptyMap()
                buildMap {
                    for (key in obj.keys()) {
                        val list = obj.optJSONArray(key).toStringList()
                        // Keys whose list is empty are dropped, so every returned key has at least
                        // one question.
                        if (list.isNotEmpty()) put(key, list)
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure, including JSON parsing, ends in an empty map rather than an exception.
            Log.d("AskRepository", "Recommended questions failed for $url", t)
            emptyMap()
        }
    }
}
