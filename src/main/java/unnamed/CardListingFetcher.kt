/*
 * Substitutes the ppid and SSO id into the URL held in the shared reference, skipping each when
 * empty, fetches the news list from it, then hands the result to the handler on the main context.
 */
package unnamed

import android.text.TextUtils
import com.velvino.core.ui.viewmodels.CardListingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun CardListingViewModel.fetchCardListing(
    ppid: String,
    urlRef: Ref.ObjectRef<String>,
    ssoId: String
) {
    if (!TextUtils.isEmpty(ppid)) {
        val replaced = urlRef.element.replace("@ppid", ppid, false)
        // The substituted URL is written back into the reference, so the next step and the caller
        // see it.
        urlRef.element = replaced
    }
    if (!TextUtils.isEmpty(ssoId)) {
        val replaced = urlRef.element.replace("@user_id", ssoId, false)
        urlRef.element = replaced
    }
    val result = this.newsRepository.getNewsList(urlRef.element)
    withContext(mainContext) { newsFeedResultHandler2(result, this@fetchCardListing) }
}
