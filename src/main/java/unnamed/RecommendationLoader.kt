/*
 * Fills the placeholders in a shared recommendation URL, fetches the recommended news feed from
 * the view model's repository, and then hands the result to NewsFeedResultHandler on the view
 * model's main context.
 */
package unnamed

import android.text.TextUtils
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.ui.viewmodels.CardListingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class RecommendationLoader(private val ppid: String, private val urlRef: Ref.ObjectRef<String>, private val userId: String, private val viewModel: CardListingViewModel, private val request: BeepsTimeRequest) {

    suspend fun load() {
        // An empty ppid leaves "@ppid" in the URL.
        if (!TextUtils.isEmpty(ppid)) {
            // The replacement is case-sensitive and is written back through the shared ref, so the
            // caller sees the filled URL. For example, ppid "42" turns "x?p=@ppid" into "x?p=42".
            urlRef.element = urlRef.element.replace("@ppid", ppid, false)
        }
        if (!TextUtils.isEmpty(userId)) {
            urlRef.element = urlRef.element.replace("@user_id", userId, false)
        }
        val repository = viewModel.recommendationNewsRepository
        val recommendedList: Result<NewsFeed> = repository.getRecommendedList(urlRef.element, request)
        val context = viewModel.mainContext
        // Only the result handling is switched to the main context; the fetch above runs in the
        // caller's context.
        withContext(context) { NewsFeedResultHandler(recommendedList, viewModel).invoke() }
    }
}
