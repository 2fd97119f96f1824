package com.velvino.core.quiz.ui

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.velvino.core.config.manager.ConfigManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Posts a finished quiz with the player's form to the "quizpost" custom api, in the same form
 * the survey uses for "surveypost".
 */
object QuizRepository {

    /**
     * Blocking; call it off the main thread. Returns the XML the server answers, or null when the
     * server answers with an error status.
     */
    fun postLoginForm(
        quizId: String,
        quizScore: String,
        quizAnswersList: String,
        name: String,
        email: String,
        phone: String
    ): String? {
        val body = FormBody.Builder()
            .add("name", name)
            .add("email", email)
            .add("phone", phone)
            .add("identifier", quizId)
            .add("score", quizScore)
            .add("response", quizAnswersList)
            .build()
        val request = Request.Builder()
            .url(ConfigManager.getInstance().getCustomApiObj("quizpost").url ?: return null)
            .post(body)
            .build()
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
        return response.use { if (it.isSuccessful) it.body?.string() else null }
    }
}
