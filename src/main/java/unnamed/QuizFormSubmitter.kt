/*
 * When run in a coroutine scope, marks the fragment's quiz activity as finished, copies the score
 * onto it, then posts the name, email and phone fields with the quiz id, score and answers as a
 * form to the url configured under "quizpost". The request runs through the Firebase performance
 * wrapper on the current thread. A successful response is passed to QuizSubmitResultTask on the
 * main dispatcher with code 15. An unsuccessful one is only closed. Any exception is passed to the
 * same task with code 16.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.quiz.ui.QuizLoginFormFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class QuizFormSubmitter(val fragment: QuizLoginFormFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no activity attached these two assignments are skipped, but the form is still
            // sent.
            fragment.quizPlayActivity?.quizFinished = true
            fragment.quizPlayActivity?.quizScore = fragment.quizScore
            val client = OkHttpClient()
            val customApiObj = ConfigManager.getInstance().getCustomApiObj("quizpost")
            val body = FormBody.Builder()
                .add("name", fragment.binding.editName.text.toString())
                .add("email", fragment.binding.editEmail.text.toString())
                .add("phone", fragment.binding.editPhone.text.toString())
                .add("identifier", fragment.quizId)
                .add("score", fragment.quizScore)
                .add("response", fragment.quizAnswersList)
                .build()
            val request = Request.Builder().url(customApiObj.url).post(body).build()
            // The call blocks the current thread until the response arrives.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (response.isSuccessful) {
                withContext(Dispatchers.Main, QuizSubmitResultTask(fragment, response, null, 15))
            } else {
                // Nothing reads the body on failure, so closing it here releases the connection.
                response.close()
            }
        } catch (e: Exception) {
            // Failures, including those of the success handler, are reported on the main thread
            withContext(Dispatchers.Main, QuizSubmitResultTask(fragment, e, null, 16))
        }
    }
}
