/*
 * Submits a finished survey: marks the survey finished on the hosting activity, copies the
 * response identifier into the fragment, posts the contact fields, a zero score and the answers as
 * JSON to the configured surveypost URL, and hands the body of a successful reply to the fragment
 * on the main thread. Any exception on the way goes to the fragment's error handler instead.
 */
package unnamed

import android.view.View

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.ui.QuizPlayActivity
import com.velvino.core.quiz.ui.SurveyFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SurveySubmitCoroutine(
    val fragment: SurveyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val quizPlayActivity: QuizPlayActivity? = fragment.quizPlayActivity
            quizPlayActivity?.setSurveyFinished(true)
            val response: QuizResponse? = fragment.response
            val identifier: String? = response?.identifer
            // A null response or identifier throws here, before any request is sent, and ends up
            // in the catch block.
            this.fragment.quizId = identifier!!
            val client: OkHttpClient = OkHttpClient()
            val customApiObj: Api = ConfigManager.getInstance().getCustomApiObj("surveypost")
            val body: FormBody =
                FormBody.Builder()
                    .add("name", this.fragment.name)
                    .add("email", this.fragment.email)
                    .add("phone", this.fragment.phone)
                    .add("identifier", this.fragment.quizId)
                    .add("score", "0")
                    .add("response", Gson().toJson(this.fragment.quizAnswersList))
                    .build()
            val request: Request = Request.Builder()
                .url(customApiObj.url!!)
                .post(body)
                .build()
            // The call blocks the current thread; only the result handling switches to the main
            // dispatcher, so the caller's dispatcher decides which thread the request runs on.
            val httpResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // A non-success status code reaches onSuccess as a null response.
            val responseString = httpResponse.use { if (it.isSuccessful) it.body?.string() else null }
            withContext(Dispatchers.Main) { fragment.onSuccess(responseString) }
        } catch (e: Exception) {
            // The progress bar is hidden on the main thread, after the error handler returns.
            withContext(Dispatchers.Main) {
                fragment.onError(e)
                fragment.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
