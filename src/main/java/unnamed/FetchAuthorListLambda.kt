package unnamed

import com.velvino.core.ui.authordetail.viewmodel.AuthorProfileViewModel
import kotlinx.coroutines.withContext

/**
 * Fetches the author's story list (type 0, skipped with a null result when
 * there is no repository) or the "more by author" list (any other type),
 * then hands the result to the view model on its main context.
 */
internal suspend fun fetchAuthorListLambda(
    viewModel: AuthorProfileViewModel,
    authorId: String,
    page: Int,
    pageSize: Int,
    type: Int,
) {
    // Type 0 gives null when there is no repository; any other type throws NullPointerException
    // then.
    val result = when (type) {
        0 -> viewModel.newsRepository
            ?.getAuthorStoryList(authorId, page, pageSize)
        else -> viewModel.newsRepository!!
            .getMoreAuthorList(authorId, page, pageSize)
    }

    // The loaders run on the view model's main context, only after the fetch returns.
    withContext(viewModel.mainContext) {
        if (type == 0) unnamed.AuthorNewsLoader(result)
        else unnamed.AuthorProfileLoader(result)
    }
}
