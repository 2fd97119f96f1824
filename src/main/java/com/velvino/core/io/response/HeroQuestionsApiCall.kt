/*
 * Fetches lists of questions from URLs held in config entries and hands them to a callback, with
 * null standing for any missing config, rejected input, unsuccessful response or network failure.
 * getHeroQuestions sends the configured suggestion URL as it is. getSuggestedQuestions builds its
 * URL from a second entry plus a numeric article id. Both go through the same Retrofit service
 * method and enqueue asynchronously, so onResult runs later from Retrofit's callback rather than
 * inside the call.
 */
package com.velvino.core.io.response

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HeroQuestionsApiCall {

    fun getHeroQuestions(onResult: (HeroQuestionsResponse?) -> Unit) {
        val customApi = ConfigManager.getInstance().getCustomApiObj("ndtvbot")
        val url = customApi?.suggestion
        // A missing or empty URL makes onResult(null) run synchronously, before any request is
        // made.
        if (url.isNullOrEmpty()) {
            onResult(null)
            return
        }

        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getHeroQuestions(customApi!!.suggestion)
        call?.enqueue(object : Callback<HeroQuestionsResponse> {
            override fun onResponse(
                call: Call<HeroQuestionsResponse>,
                response: Response<HeroQuestionsResponse>
            ) {
                // A successful response can still carry a null body, which reaches the caller as
                // null.
                if (response.isSuccessful) onResult(response.body()) else onResult(null)
            }

            override fun onFailure(call: Call<HeroQuestionsResponse>, t: Throwable) {
                onResult(null)
            }
        })
    }

    fun getSuggestedQuestions(articleId: String?, onResult: (HeroQuestionsResponse?) -> Unit) {
        // Only ids that parse as an Int pass: "42" is accepted, while "abc", "12.5" and
        // "99999999999" (too large for Int, so toIntOrNull returns null) all yield null.
        if (articleId.isNullOrEmpty() || articleId.toIntOrNull() == null) {
            onResult(null)
            return
        }

        val baseUrl = ConfigManager.getInstance()?.getCustomApiObj("ask_on_card")?.url
            ?.takeIf { it.isNotBlank() }
        if (baseUrl == null) {
            onResult(null)
            return
        }

        val encodedArticleId = URLEncoder.encode(articleId, Charsets.UTF_8.name())
        // For example, with id "42", a base containing "@article_id" has every occurrence
        // replaced, and "/q?x=1" becomes "/q?x=1&article_id=42".
        val requestUrl = if (baseUrl.contains("@article_id")) {
            baseUrl.replace("@article_id", encodedArticleId)
        } else {
            val separator = if (baseUrl.contains("?")) "&" else "?"
            baseUrl + separator + "article_id=" + encodedArticleId
        }

        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getHeroQuestions(requestUrl)
        call?.enqueue(object : Callback<HeroQuestionsResponse> {
            override fun onResponse(
                call: Call<HeroQuestionsResponse>,
                response: Response<HeroQuestionsResponse>,
            ) {
                onResult(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<HeroQuestionsResponse>, t: Throwable) {
                onResult(null)
            }
        })
    }
}
